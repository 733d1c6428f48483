package net.minecraftforge.registries;

/**
 * Stand-in for a Forge registry; it only names the kind of entry a DeferredRegister holds.
 */
public interface IForgeRegistry<V> {
}
