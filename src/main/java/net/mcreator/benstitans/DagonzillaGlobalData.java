/*
 * Keeps one server-wide record of an active titan UUID, a dimension string and a saved compound,
 * stored under the key dagonzilla_global_state through m_8895_ on m_129783_. get loads it with
 * load or makes an empty instance. load copies only the keys present, so a missing UUID stays
 * null. m_7176_ writes ActiveUUID only when it is set, but always writes the other two.
 */
package net.mcreator.benstitans;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class DagonzillaGlobalData extends SavedData {
   public UUID activeTitanUUID = null;
   public String activeDimension = "";
   public CompoundTag savedTitanData = new CompoundTag();

   public static DagonzillaGlobalData get(ServerLevel level) {
      return level.m_7654_().m_129783_().m_8895_().m_164861_(DagonzillaGlobalData::load, DagonzillaGlobalData::new, "dagonzilla_global_state");
   }

   public static DagonzillaGlobalData load(CompoundTag tag) {
      DagonzillaGlobalData data = new DagonzillaGlobalData();
      if (tag.m_128403_("ActiveUUID")) {
         data.activeTitanUUID = tag.m_128342_("ActiveUUID");
      }

      if (tag.m_128441_("ActiveDim")) {
         data.activeDimension = tag.m_128461_("ActiveDim");
      }

      if (tag.m_128441_("TitanData")) {
         data.savedTitanData = tag.m_128469_("TitanData");
      }

      return data;
   }

   public CompoundTag m_7176_(CompoundTag tag) {
      if (this.activeTitanUUID != null) {
         tag.m_128362_("ActiveUUID", this.activeTitanUUID);
      }

      tag.m_128359_("ActiveDim", this.activeDimension);
      tag.m_128365_("TitanData", this.savedTitanData);
      return tag;
   }
}
