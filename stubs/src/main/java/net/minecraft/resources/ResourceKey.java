// Stands in for the host's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(String name) {
}
