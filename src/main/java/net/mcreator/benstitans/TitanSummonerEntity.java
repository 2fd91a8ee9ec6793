/*
 * Runs a timed summoning ritual on a per-tick counter, f_19797_, which is saved as RitualTicks. On
 * the server it watches the jukebox at jukeboxPos until tick 316; at tick 200 it plays a beam
 * sound, and through tick 230 it carves a shaft upward or downward. At 316 it turns the disc into
 * fragments and spawns a titan below itself, at 402 it switches the titan's animation, and after
 * 520 it removes itself. The synced flags DESPAWN_MODE, INVERTED and IS_EVOLVED pick the branch at
 * each stage, and the client only starts a beam sound at tick 200.
 */
package net.mcreator.benstitans;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class TitanSummonerEntity extends Entity {

   /**
    * Set when the titan spawns at tick 316 and read at tick 402 to find it again. It is not
    * written to the tag.
    */
   private UUID spawnedTitanUUID = null;
   /**
    * When null, the spawned titan gets no setSummoner call, and no SummonerUUID key is saved.
    */
   public UUID summonerUUID = null; 
   /**
    * When null, the jukebox watch and the disc-consuming step at tick 316 are both skipped.
    * handlePrematureEjection nulls it so that each runs at most once.
    */
   public BlockPos jukeboxPos = null;

   /**
    * These three boolean flags share one serializer and default to false in m_8097_. Because they
    * are synced entity data, the client sees the same values.
    */
   private static final EntityDataAccessor<Boolean> DESPAWN_MODE = SynchedEntityData.m_135353_(TitanSummonerEntity.class, EntityDataSerializers.f_135035_);
   private static final EntityDataAccessor<Boolean> INVERTED = SynchedEntityData.m_135353_(TitanSummonerEntity.class, EntityDataSerializers.f_135035_);
   private static final EntityDataAccessor<Boolean> IS_EVOLVED = SynchedEntityData.m_135353_(TitanSummonerEntity.class, EntityDataSerializers.f_135035_);

   public TitanSummonerEntity(EntityType<?> type, Level level) {
      super(type, level);
   }

   /**
    * Registers the defaults for the three flags, before any getter or setter below can read or
    * write them.
    */
   protected void m_8097_() {
      this.f_19804_.m_135372_(DESPAWN_MODE, false);
      this.f_19804_.m_135372_(INVERTED, false);
      this.f_19804_.m_135372_(IS_EVOLVED, false);
   }

   public boolean isDespawnMode() { return this.f_19804_.m_135370_(DESPAWN_MODE); }
   public void setDespawnMode(boolean mode) { this.f_19804_.m_135381_(DESPAWN_MODE, mode); }

   public boolean isInverted() { return this.f_19804_.m_135370_(INVERTED); }
   public void setInverted(boolean inverted) { this.f_19804_.m_135381_(INVERTED, inverted); }

   public boolean isEvolved() { return this.f_19804_.m_135370_(IS_EVOLVED); }
   public void setIsEvolved(boolean evolved) { this.f_19804_.m_135381_(IS_EVOLVED, evolved); }

   @Override
   protected void m_7380_(CompoundTag tag) {
      if (this.summonerUUID != null) tag.m_128362_("SummonerUUID", this.summonerUUID);
      tag.m_128379_("DespawnMode", this.isDespawnMode());
      tag.m_128379_("Inverted", this.isInverted()); 
      tag.m_128379_("IsEvolved", this.isEvolved());
      // The position is packed into one long, and m_7378_ unpacks it, so the two calls must stay a
      // matching pair.
      if (this.jukeboxPos != null) tag.m_128356_("JukeboxPos", this.jukeboxPos.m_121878_());
      // The ritual's steps run by tick count, so it is kept for a reload to go on where it was.
      tag.m_128405_("RitualTicks", this.f_19797_);
   }

   @Override
   protected void m_7378_(CompoundTag tag) {
      if (tag.m_128403_("SummonerUUID")) this.summonerUUID = tag.m_128342_("SummonerUUID");
      this.setDespawnMode(tag.m_128471_("DespawnMode"));
      this.setInverted(tag.m_128471_("Inverted")); 
      this.setIsEvolved(tag.m_128471_("IsEvolved"));
      if (tag.m_128441_("JukeboxPos")) this.jukeboxPos = BlockPos.m_122022_(tag.m_128454_("JukeboxPos"));
      this.f_19797_ = tag.m_128451_("RitualTicks");
   }

   // The disc was taken out of the jukebox before the ritual finished: shatter it into fragments.
   private void handlePrematureEjection() {
      // Only the server handles ejection. Without a jukebox position there is nowhere to search.
      if (this.m_9236_().f_46443_ || this.jukeboxPos == null) return;

      this.m_9236_().m_46796_(1010, this.jukeboxPos, 0);

      // The search box is the jukebox block grown by 3.0 on each side, so it catches the ejected
      // disc item even after it has moved a little.
      AABB box = new AABB(this.jukeboxPos).m_82400_(3.0D);
      boolean foundDisc = false;
      for (ItemEntity item : this.m_9236_().m_45976_(ItemEntity.class, box)) {
         // Only dropped items of the benstitans:titans_call item count. Every match is removed,
         // not just the first one.
         if (item.m_32055_().m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("benstitans", "titans_call"))) {
            item.m_146870_(); 
            foundDisc = true;
         }
      }
      
      if (foundDisc) {
         // m_188503_(4) yields 0 to 3, so 2 to 5 fragments drop. The same range is used at tick
         // 316.
         int fragments = 2 + this.m_9236_().f_46441_.m_188503_(4); 
         for (int i = 0; i < fragments; i++) {
            ItemEntity frag = new ItemEntity(this.m_9236_(), this.jukeboxPos.m_123341_() + 0.5D, this.jukeboxPos.m_123342_() + 1.1D, this.jukeboxPos.m_123343_() + 0.5D, new ItemStack(DagonzillaEvolvedRegistry.DISC_FRAGMENT_ORCA));
            frag.m_32060_(); 
            // A random float in [0,1) minus 0.5, times 0.15, gives a horizontal push between
            // -0.075 and 0.075. The upward push is fixed at 0.15.
            frag.m_20334_((this.m_9236_().f_46441_.m_188501_() - 0.5F) * 0.15F, 0.15F, (this.m_9236_().f_46441_.m_188501_() - 0.5F) * 0.15F); 
            this.m_9236_().m_7967_(frag);
         }
         this.m_9236_().m_5594_(null, this.jukeboxPos, SoundEvents.f_12018_, SoundSource.RECORDS, 1.0F, 1.0F);
      }
      
      if (this.f_19797_ < 200) {
         // Ritual aborted before the beam: release the dimension lock and remove the summoner.
         if (this.m_9236_() instanceof ServerLevel serverLevel) {
            DagonzillaGlobalData globalData = DagonzillaGlobalData.get(serverLevel);
            // The lock is cleared only when this dimension's id string equals the stored
            // activeDimension, so a lock held by another dimension is left alone.
            if (serverLevel.m_46472_().m_135782_().toString().equals(globalData.activeDimension)) {
               globalData.activeDimension = "";
               globalData.m_77762_();
            }
         }
         this.m_146870_(); 
      } else {
         // After the beam has started, the ritual keeps running. Nulling the position stops the
         // jukebox check from firing again and makes tick 316 skip the disc step.
         this.jukeboxPos = null; 
      }
   }

   @Override
   public void m_8119_() {
      super.m_8119_();

      // A summoner in despawn mode runs no ritual stage at all. The server removes it once the
      // counter passes 100.
      if (this.isDespawnMode()) {
         if (!this.m_9236_().f_46443_ && this.f_19797_ > 100) {
            this.m_146870_();
         }
         return;
      }

      if (!this.m_9236_().f_46443_) {
         if (this.f_19797_ < 316) {
            if (this.jukeboxPos != null) {
               BlockState state = this.m_9236_().m_8055_(this.jukeboxPos);
               // The ritual counts as broken when the block is no longer the jukebox block or its
               // boolean property has turned false.
               if (!state.m_60713_(net.minecraft.world.level.block.Blocks.f_50131_) || !state.m_61143_(net.minecraft.world.level.block.JukeboxBlock.f_54254_)) {
                  this.handlePrematureEjection();
                  // handlePrematureEjection may have removed this entity. Returning here stops the
                  // later stages from running on a removed summoner.
                  if (this.m_213877_()) return; 
               }
            }
         }
         
         if (this.f_19797_ == 200) {
            String soundName = this.isEvolved() ? "evolved_beam_fire" : "dagonzilla_beam_fire";
            // The sound is played at volume 15.0 so that it carries far from the summoner.
            this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", soundName)), SoundSource.HOSTILE, 15.0F, 1.0F);
         }

         // The beam carves a circular shaft, advancing a slice of blocks each tick.
         if (this.f_19797_ >= 200 && this.f_19797_ <= 230) {
            // Each tick removes a slice 13 blocks tall. For example, at tick 205 with a floored Y
            // of 64 and no inversion, startY is 64 + 5*13 = 129 and rows 129 to 141 are cleared.
            // Inverted, startY is -1 and endY is -14, so rows -14 to -2 are cleared. Ticks 200 to
            // 230 give 31 slices, or 403 rows in all.
            int radius = 4; 
            int blocksPerTick = 13; 
            int startY, endY;
            
            if (this.isInverted()) {
               startY = Mth.m_14107_(this.m_20186_()) - ((this.f_19797_ - 200) * blocksPerTick);
               endY = startY - blocksPerTick; 
            } else {
               startY = Mth.m_14107_(this.m_20186_()) + ((this.f_19797_ - 200) * blocksPerTick);
               endY = startY + blocksPerTick; 
            }

            // Ordering the two ends lets one upward loop serve both directions. The top end is
            // excluded, so neighbouring slices do not overlap.
            int lowY = Math.min(startY, endY);
            int highY = Math.max(startY, endY);

            for (int y = lowY; y < highY; y++) {
               // Rows outside the level's height range are skipped instead of ending the loop, so
               // a shaft can run past the top or bottom without error.
               if (y > this.m_9236_().m_151558_() || y < this.m_9236_().m_141937_()) continue;
               
               for (int x = -radius; x <= radius; x++) {
                  for (int z = -radius; z <= radius; z++) {
                     // A radius of 4 with x*x + z*z <= 16 keeps 49 columns in a rough disc around
                     // the floored X and Z.
                     if (x * x + z * z <= radius * radius) {
                        BlockPos targetPos = new BlockPos(Mth.m_14107_(this.m_20185_()) + x, y, Mth.m_14107_(this.m_20189_()) + z);
                        BlockState state = this.m_9236_().m_8055_(targetPos);
                        // A block is removed only if it passes all four state checks, including
                        // the m_7325_ value being below 15.0. Any block that fails even one check
                        // is left in place.
                        if (!state.m_60795_() && state.m_60819_().m_76178_() && state.m_280555_() && state.m_60734_().m_7325_() < 15.0F) {
                           this.m_9236_().m_46961_(targetPos, false); 
                        }
                     }
                  }
               }
            }
         }

         if (this.f_19797_ == 316) {
            if (this.jukeboxPos != null) {
               BlockState state = this.m_9236_().m_8055_(this.jukeboxPos);
               // The disc is consumed only if the jukebox is still there with its property true.
               // Otherwise the titan still spawns without the fragment drop.
               if (state.m_60713_(Blocks.f_50131_) && state.m_61143_(JukeboxBlock.f_54254_)) {
                  this.m_9236_().m_46796_(1010, this.jukeboxPos, 0);
                  // The block state is reset first, then the block entity is cleared with m_6211_,
                  // so the jukebox is left empty as the fragments fly out.
                  this.m_9236_().m_7731_(this.jukeboxPos, state.m_61124_(JukeboxBlock.f_54254_, false), 3);
                  
                  BlockEntity be = this.m_9236_().m_7702_(this.jukeboxPos);
                  if (be instanceof JukeboxBlockEntity jbe) {
                     jbe.m_6211_();
                  }

                  int fragments = 2 + this.m_9236_().f_46441_.m_188503_(4); 
                  for (int i = 0; i < fragments; i++) {
                     ItemEntity itemEntity = new ItemEntity(this.m_9236_(), this.jukeboxPos.m_123341_() + 0.5D, this.jukeboxPos.m_123342_() + 1.1D, this.jukeboxPos.m_123343_() + 0.5D, new ItemStack(DagonzillaEvolvedRegistry.DISC_FRAGMENT_ORCA));
                     itemEntity.m_32060_(); 
                     itemEntity.m_20334_((this.m_9236_().f_46441_.m_188501_() - 0.5F) * 0.15F, 0.15F, (this.m_9236_().f_46441_.m_188501_() - 0.5F) * 0.15F); 
                     this.m_9236_().m_7967_(itemEntity);
                  }
                  this.m_9236_().m_5594_(null, this.jukeboxPos, SoundEvents.f_12018_, SoundSource.RECORDS, 1.0F, 1.0F);
               }
            }
            
            if (this.isEvolved()) {
               // The evolved and plain branches differ only in entity type and animation
               // constants; a change to one usually needs the same change in the other.
               DagonzillaEvolvedEntity dagonzilla = DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED.m_20615_(this.m_9236_());
               if (dagonzilla != null) {
                  if (this.isInverted()) {
                     // Inverted, the titan appears 4 blocks below and does not ascend. Upright, it
                     // starts 12 blocks below and calls startAscension(80).
                     dagonzilla.m_6034_(this.m_20185_(), this.m_20186_() - 4.0D, this.m_20189_());
                  } else {
                     dagonzilla.m_6034_(this.m_20185_(), this.m_20186_() - 12.0D, this.m_20189_());
                     dagonzilla.startAscension(80); 
                  }
                  
                  dagonzilla.setAnimation(DagonzillaEvolvedEntity.ANIMATION_ROAR_1);
                  if (this.summonerUUID != null) dagonzilla.setSummoner(this.summonerUUID);
                  
                  // The titan is tagged IsOfficialTitan in its persistent data before it is added
                  // to the level.
                  dagonzilla.getPersistentData().m_128379_("IsOfficialTitan", true);
                  this.m_9236_().m_7967_(dagonzilla);
                  this.spawnedTitanUUID = dagonzilla.m_20148_();
               }
            } else {
               DagonzillaEntity dagonzilla = DagonzillaRegistry.DAGONZILLA.m_20615_(this.m_9236_());
               if (dagonzilla != null) {
                  if (this.isInverted()) {
                     dagonzilla.m_6034_(this.m_20185_(), this.m_20186_() - 4.0D, this.m_20189_());
                  } else {
                     dagonzilla.m_6034_(this.m_20185_(), this.m_20186_() - 12.0D, this.m_20189_());
                     dagonzilla.startAscension(80); 
                  }
                  
                  dagonzilla.setAnimation(DagonzillaEntity.ANIMATION_ROAR_1);
                  if (this.summonerUUID != null) dagonzilla.setSummoner(this.summonerUUID);
                  
                  dagonzilla.getPersistentData().m_128379_("IsOfficialTitan", true);
                  this.m_9236_().m_7967_(dagonzilla);
                  this.spawnedTitanUUID = dagonzilla.m_20148_();
               }
            }
         }

         if (this.f_19797_ == 402 && this.spawnedTitanUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            // The titan is looked up again by UUID. If it is gone, or its type does not match the
            // evolved flag, the roar change is skipped.
            Entity entity = serverLevel.m_8791_(this.spawnedTitanUUID);
            if (this.isEvolved() && entity instanceof DagonzillaEvolvedEntity titan) {
               titan.setAnimation(DagonzillaEvolvedEntity.ANIMATION_ROAR_2);
            } else if (!this.isEvolved() && entity instanceof DagonzillaEntity titan) {
               titan.setAnimation(DagonzillaEntity.ANIMATION_ROAR_2);
            }
         }

         // Removing the summoner after tick 520 gives the titan's stages time to finish before it
         // disappears.
         if (this.f_19797_ > 520) {
            this.m_146870_();
         }
      } else {
         if (this.f_19797_ == 200) {
            // The client starts the beam sound using its own copy of the counter. Passing this
            // entity lets the sound track it.
            Minecraft.m_91087_().m_91106_().m_120367_(new TitanSummonerBeamSound(this));
         }
      }
   }

   /**
    * Uses Forge's spawn packet so the client builds this entity, its synced flags included, when
    * it appears.
    */
   public Packet<ClientGamePacketListener> m_5654_() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }
}
