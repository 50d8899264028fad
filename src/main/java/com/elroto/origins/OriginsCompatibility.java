/*
 * Maps quiz personality names to suggested Origins base origins and looks up ids and the
 * "origins:origin" layer through the Origins registries. Registry lookups that throw
 * IllegalArgumentException become Origin.EMPTY, null or false rather than errors. The quiz
 * networking code uses these helpers to validate a finalize request and to find what the player
 * currently has.
 */
package com.elroto.origins;

import java.util.HashMap;
import java.util.Map;

/**
 * Lightweight compatibility helpers for Origins.
 */
public final class OriginsCompatibility {
	public static final net.minecraft.class_2960 ORIGIN_LAYER_ID = new net.minecraft.class_2960("origins", "origin");

	/**
	 * Filled once in the static block and only read afterwards; 16 lowercase personality keys map
	 * to 9 origins, and most origins are reached by two personalities.
	 */
	private static final Map<String, net.minecraft.class_2960> PERSONALITY_TO_ORIGIN = new HashMap<>();

	static {
		PERSONALITY_TO_ORIGIN.put("rash", new net.minecraft.class_2960("origins", "avian"));
		PERSONALITY_TO_ORIGIN.put("relaxed", new net.minecraft.class_2960("origins", "feline"));

		PERSONALITY_TO_ORIGIN.put("brave", new net.minecraft.class_2960("origins", "blazeborn"));
		PERSONALITY_TO_ORIGIN.put("jolly", new net.minecraft.class_2960("origins", "blazeborn"));

		PERSONALITY_TO_ORIGIN.put("calm", new net.minecraft.class_2960("origins", "merling"));
		PERSONALITY_TO_ORIGIN.put("docile", new net.minecraft.class_2960("origins", "merling"));

		PERSONALITY_TO_ORIGIN.put("timid", new net.minecraft.class_2960("origins", "enderian"));
		PERSONALITY_TO_ORIGIN.put("naive", new net.minecraft.class_2960("origins", "enderian"));

		PERSONALITY_TO_ORIGIN.put("hardy", new net.minecraft.class_2960("origins", "shulk"));
		PERSONALITY_TO_ORIGIN.put("quiet", new net.minecraft.class_2960("origins", "shulk"));

		PERSONALITY_TO_ORIGIN.put("sassy", new net.minecraft.class_2960("origins", "phantom"));
		PERSONALITY_TO_ORIGIN.put("quirky", new net.minecraft.class_2960("origins", "phantom"));

		PERSONALITY_TO_ORIGIN.put("bold", new net.minecraft.class_2960("origins", "arachnid"));
		PERSONALITY_TO_ORIGIN.put("impish", new net.minecraft.class_2960("origins", "arachnid"));

		PERSONALITY_TO_ORIGIN.put("lonely", new net.minecraft.class_2960("origins", "elytrian"));
		PERSONALITY_TO_ORIGIN.put("hasty", new net.minecraft.class_2960("origins", "elytrian"));
	}

	private OriginsCompatibility() {
	}

	/**
	 * Exact, case-sensitive lookup: "brave" gives origins:blazeborn, while "Brave", null or an
	 * unknown name gives null.
	 */
	public static net.minecraft.class_2960 getSuggestedOriginId(String personality) {
		return PERSONALITY_TO_ORIGIN.get(personality);
	}

	/**
	 * Returns Origin.EMPTY rather than null, both when the personality has no mapping and when the
	 * registry rejects the mapped id.
	 */
	public static io.github.apace100.origins.origin.Origin getSuggestedOrigin(String personality) {
		net.minecraft.class_2960 id = getSuggestedOriginId(personality);
		if (id == null) return io.github.apace100.origins.origin.Origin.EMPTY;

		try {
			return io.github.apace100.origins.origin.OriginRegistry.get(id);
		} catch (IllegalArgumentException ex) {
			return io.github.apace100.origins.origin.Origin.EMPTY;
		}
	}

	/**
	 * Null means the layer is not registered; every caller here treats that as a reason to stop.
	 */
	public static io.github.apace100.origins.origin.OriginLayer getOriginLayer() {
		try {
			return io.github.apace100.origins.origin.OriginLayers.getLayer(ORIGIN_LAYER_ID);
		} catch (IllegalArgumentException ex) {
			return null;
		}
	}

	/**
	 * True only if the id is non-null, the layer exists, the registry knows the id, it is not
	 * Origin.EMPTY and the layer contains it. For example, origins:blazeborn fails if the layer
	 * does not list it.
	 */
	public static boolean isValidBaseOrigin(net.minecraft.class_2960 originId) {
		if (originId == null) return false;

		io.github.apace100.origins.origin.OriginLayer layer = getOriginLayer();
		if (layer == null) return false;

		try {
			io.github.apace100.origins.origin.Origin origin = io.github.apace100.origins.origin.OriginRegistry.get(originId);
			return origin != io.github.apace100.origins.origin.Origin.EMPTY && layer.contains(origin);
		} catch (IllegalArgumentException ex) {
			return false;
		}
	}
}
