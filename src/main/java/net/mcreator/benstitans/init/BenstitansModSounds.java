/*
 * Declares the mod's sound events through one Forge deferred register for the "benstitans"
 * namespace. Each public constant hands the register a supplier that builds a SoundEvent from a
 * ResourceLocation with the same namespace and path. Nothing is created while this class
 * initialises: the suppliers run only when Forge fires the sound-event registry event for a
 * register that has been attached to a mod event bus. Until then each RegistryObject is only a
 * named handle, and its value is not yet present.
 */
package net.mcreator.benstitans.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static fields. Java runs static initialisers in textual order, so REGISTRY must stay
 * declared above every entry; if it were moved below them, the first register call would see a
 * null field and class initialisation would fail.
 */
public class BenstitansModSounds {
	/**
	 * The second argument is the namespace for every id registered here. It must equal the
	 * namespace passed to each ResourceLocation below, otherwise the registry key and the sound's
	 * own location would point at different ids.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "benstitans");
	/**
	 * Pattern shared by every entry: the register name "titan_idle" becomes the key
	 * "benstitans:titan_idle", and the supplier builds the event from that same location through
	 * SoundEvent.m_262824_. A new sound needs its two strings kept identical, lower case and made
	 * only of characters ResourceLocation accepts. Invalid characters throw when the supplier
	 * runs. The resource pack's sounds.json must have an entry under the same path for anything
	 * audible to play.
	 */
	public static final RegistryObject<SoundEvent> TITAN_IDLE = REGISTRY.register("titan_idle", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_idle")));
	public static final RegistryObject<SoundEvent> TITAN_DEATH = REGISTRY.register("titan_death", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_death")));
	public static final RegistryObject<SoundEvent> TITAN_STOMP = REGISTRY.register("titan_stomp", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_stomp")));
	public static final RegistryObject<SoundEvent> TITAN_ROAR = REGISTRY.register("titan_roar", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_roar")));
	public static final RegistryObject<SoundEvent> TITAN_EAT = REGISTRY.register("titan_eat", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_eat")));
	public static final RegistryObject<SoundEvent> TITAN_HURT = REGISTRY.register("titan_hurt", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_hurt")));
	public static final RegistryObject<SoundEvent> TITAN_BITE = REGISTRY.register("titan_bite", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_bite")));
	public static final RegistryObject<SoundEvent> TITAN_SCRATCH = REGISTRY.register("titan_scratch", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_scratch")));
	/**
	 * Names are plain strings, so "titan_stomp_attack" is a separate event from "titan_stomp" and
	 * needs its own sounds.json entry. Registering a name that already exists in this register
	 * throws while the class initialises, so every name must stay unique.
	 */
	public static final RegistryObject<SoundEvent> TITAN_STOMP_ATTACK = REGISTRY.register("titan_stomp_attack", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_stomp_attack")));
	public static final RegistryObject<SoundEvent> TITAN_TAIL = REGISTRY.register("titan_tail", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_tail")));
	/**
	 * The beam entries for each creature use the suffixes _start, _loop, _fire and, for the titan
	 * only, _end. Each is an independent event, and the shown code ties no playback order to them.
	 */
	public static final RegistryObject<SoundEvent> TITAN_BEAM_LOOP = REGISTRY.register("titan_beam_loop", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_beam_loop")));
	public static final RegistryObject<SoundEvent> TITAN_BEAM_END = REGISTRY.register("titan_beam_end", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_beam_end")));
	public static final RegistryObject<SoundEvent> TITAN_CHARGE_ALMOST_COMPLETE = REGISTRY.register("titan_charge_almost_complete", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_charge_almost_complete")));
	public static final RegistryObject<SoundEvent> TITAN_CHARGE_NORMAL = REGISTRY.register("titan_charge_normal", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_charge_normal")));
	public static final RegistryObject<SoundEvent> TITAN_BEAM_FIRE = REGISTRY.register("titan_beam_fire", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_beam_fire")));
	public static final RegistryObject<SoundEvent> TITAN_CHARGE_COMPLETE = REGISTRY.register("titan_charge_complete", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_charge_complete")));
	public static final RegistryObject<SoundEvent> TITAN_BEAM_START = REGISTRY.register("titan_beam_start", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_beam_start")));
	/**
	 * The "evolved_" entries repeat the titan suffixes under another prefix, but the set is not
	 * complete. Evolved beam start, beam loop and charge complete appear further down, and there
	 * is no evolved idle, stomp or hurt entry.
	 */
	public static final RegistryObject<SoundEvent> EVOLVED_BEAM_FIRE = REGISTRY.register("evolved_beam_fire", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "evolved_beam_fire")));
	public static final RegistryObject<SoundEvent> EVOLVED_CHARGE_NORMAL = REGISTRY.register("evolved_charge_normal", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "evolved_charge_normal")));
	public static final RegistryObject<SoundEvent> EVOLVED_CHARGE_ALMOST_COMPLETE = REGISTRY.register("evolved_charge_almost_complete", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "evolved_charge_almost_complete")));
	public static final RegistryObject<SoundEvent> EVOLVED_ROAR = REGISTRY.register("evolved_roar", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "evolved_roar")));
	/**
	 * Field order here has no effect on lookup, because entries are found by key and not by
	 * position. Inserting a constant anywhere after REGISTRY is therefore fine.
	 */
	public static final RegistryObject<SoundEvent> TITAN_CALL = REGISTRY.register("titan_call", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "titan_call")));
	public static final RegistryObject<SoundEvent> EVOLVED_DEATH = REGISTRY.register("evolved_death", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "evolved_death")));
	/**
	 * The digits 1 to 3 are literal parts of the path, so "nuclear_pulse_charge1" and
	 * "nuclear_pulse_charge2" are unrelated ids. Code that wants a stage by number must pick the
	 * matching constant itself, because nothing here maps an integer to an entry.
	 */
	public static final RegistryObject<SoundEvent> NUCLEAR_PULSE_CHARGE1 = REGISTRY.register("nuclear_pulse_charge1", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "nuclear_pulse_charge1")));
	public static final RegistryObject<SoundEvent> NUCLEAR_PULSE_CHARGE2 = REGISTRY.register("nuclear_pulse_charge2", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "nuclear_pulse_charge2")));
	public static final RegistryObject<SoundEvent> NUCLEAR_PULSE_CHARGE3 = REGISTRY.register("nuclear_pulse_charge3", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "nuclear_pulse_charge3")));
	public static final RegistryObject<SoundEvent> NUCLEAR_PULSE_FIRE = REGISTRY.register("nuclear_pulse_fire", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "nuclear_pulse_fire")));
	public static final RegistryObject<SoundEvent> X_SCRATCH = REGISTRY.register("x_scratch", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "x_scratch")));
	public static final RegistryObject<SoundEvent> TACKLE_WOUND_UP = REGISTRY.register("tackle_wound_up", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "tackle_wound_up")));
	public static final RegistryObject<SoundEvent> CLASH_DETONATION = REGISTRY.register("clash_detonation", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "clash_detonation")));
	/**
	 * The "dagonzilla_" entries follow the same naming pattern with their own sound files. Its
	 * charge and beam suffixes match the titan ones, so a caller switching creatures can swap the
	 * prefix-matched constant.
	 */
	public static final RegistryObject<SoundEvent> DAGONZILLA_IDLE = REGISTRY.register("dagonzilla_idle", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "dagonzilla_idle")));
	public static final RegistryObject<SoundEvent> DAGONZILLA_STOMP = REGISTRY.register("dagonzilla_stomp", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "dagonzilla_stomp")));
	public static final RegistryObject<SoundEvent> EVOLVED_CHARGE_COMPLETE = REGISTRY.register("evolved_charge_complete", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "evolved_charge_complete")));
	public static final RegistryObject<SoundEvent> EVOLVED_BEAM_START = REGISTRY.register("evolved_beam_start", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "evolved_beam_start")));
	public static final RegistryObject<SoundEvent> DAGONZILLA_ROAR = REGISTRY.register("dagonzilla_roar", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "dagonzilla_roar")));
	public static final RegistryObject<SoundEvent> DAGONZILLA_CHARGE_NORMAL = REGISTRY.register("dagonzilla_charge_normal", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "dagonzilla_charge_normal")));
	public static final RegistryObject<SoundEvent> DAGONZILLA_CHARGE_COMPLETE = REGISTRY.register("dagonzilla_charge_complete", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "dagonzilla_charge_complete")));
	public static final RegistryObject<SoundEvent> DAGONZILLA_CHARGE_ALMOST_COMPLETE = REGISTRY.register("dagonzilla_charge_almost_complete", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "dagonzilla_charge_almost_complete")));
	public static final RegistryObject<SoundEvent> DAGONZILLA_BEAM_START = REGISTRY.register("dagonzilla_beam_start", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "dagonzilla_beam_start")));
	public static final RegistryObject<SoundEvent> DAGONZILLA_BEAM_LOOP = REGISTRY.register("dagonzilla_beam_loop", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "dagonzilla_beam_loop")));
	public static final RegistryObject<SoundEvent> DAGONZILLA_BEAM_FIRE = REGISTRY.register("dagonzilla_beam_fire", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "dagonzilla_beam_fire")));
	public static final RegistryObject<SoundEvent> EVOLVED_BEAM_LOOP = REGISTRY.register("evolved_beam_loop", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "evolved_beam_loop")));
	public static final RegistryObject<SoundEvent> THERMONUCLEAR_PULSE_CHARGE1 = REGISTRY.register("thermonuclear_pulse_charge1", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "thermonuclear_pulse_charge1")));
	public static final RegistryObject<SoundEvent> THERMONUCLEAR_PULSE_CHARGE2 = REGISTRY.register("thermonuclear_pulse_charge2", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "thermonuclear_pulse_charge2")));
	public static final RegistryObject<SoundEvent> THERMONUCLEAR_PULSE_CHARGE3 = REGISTRY.register("thermonuclear_pulse_charge3", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "thermonuclear_pulse_charge3")));
	/**
	 * Last entry. Any constant added after it is still collected by REGISTRY, because the register
	 * records each call in the order the static initialisers run.
	 */
	public static final RegistryObject<SoundEvent> THERMONUCLEAR_PULSE_FIRE = REGISTRY.register("thermonuclear_pulse_fire", () -> SoundEvent.m_262824_(new ResourceLocation("benstitans", "thermonuclear_pulse_fire")));
}
