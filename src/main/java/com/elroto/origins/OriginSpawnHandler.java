package com.elroto.origins;

/**
 * Handles spawn-location adjustments when the base origin changes to or from Blazeborn.
 */
public final class OriginSpawnHandler {
	private static final net.minecraft.class_2960 BLAZEBORN_ID = new net.minecraft.class_2960("origins", "blazeborn");
	private static final net.minecraft.class_2960 NETHER_SPAWN_POWER_ID = new net.minecraft.class_2960("origins", "nether_spawn");

	private OriginSpawnHandler() {
	}

	/**
	 * Teleports the player using the nether_spawn ModifyPlayerSpawnPower when they
	 * gain Blazeborn, or teleports them to the overworld spawn when they lose it.
	 *
	 * @param player The player
	 * @param originalOriginId The base origin before finalization
	 * @param finalOriginId The base origin after finalization
	 */
	public static void handleBlazebornTransition(
		net.minecraft.class_3222 player,
		net.minecraft.class_2960 originalOriginId,
		net.minecraft.class_2960 finalOriginId
	) {
		// Calling equals on the constant accepts a null id, so a player with no origin counts as
		// not Blazeborn.
		boolean wasBlazeborn = BLAZEBORN_ID.equals(originalOriginId);
		boolean isBlazeborn = BLAZEBORN_ID.equals(finalOriginId);

		// Teleports only when crossing into or out of Blazeborn. Staying Blazeborn, or staying
		// anything else, leaves the player in place.
		if (!wasBlazeborn && isBlazeborn) {
			teleportUsingBlazebornSpawnPower(player);
		} else if (wasBlazeborn && !isBlazeborn) {
			teleportToOverworldSpawn(player);
		}
	}

	private static void teleportUsingBlazebornSpawnPower(net.minecraft.class_3222 player) {
		io.github.apace100.apoli.component.PowerHolderComponent powerHolder =
			io.github.apace100.apoli.component.PowerHolderComponent.KEY.get(player);

		java.util.List<io.github.apace100.apoli.power.ModifyPlayerSpawnPower> powers =
			powerHolder.getPowers(io.github.apace100.apoli.power.ModifyPlayerSpawnPower.class);

		// Only the first power with type id origins:nether_spawn teleports. If none is present,
		// nothing happens.
		for (io.github.apace100.apoli.power.ModifyPlayerSpawnPower power : powers) {
			if (NETHER_SPAWN_POWER_ID.equals(power.getType().getIdentifier())) {
				power.teleportToModifiedSpawn();
				return;
			}
		}
	}

	private static void teleportToOverworldSpawn(net.minecraft.class_3222 player) {
		if (player.method_5682() == null) return;

		net.minecraft.class_3218 overworld = player.method_5682().method_3847(net.minecraft.class_1937.field_25179);
		if (overworld == null) return;

		// Adding 0.5 centres the player on the spawn block, so block x=10, z=-4 gives 10.5, -3.5.
		// Y is used as is, and yaw and pitch are kept.
		net.minecraft.class_2338 spawn = overworld.method_43126();
		player.method_14251(
			overworld,
			spawn.method_10263() + 0.5,
			spawn.method_10264(),
			spawn.method_10260() + 0.5,
			player.method_36454(),
			player.method_36455()
		);
	}
}
