package com.elroto.origins;

/**
 * Static holder for an original Origins base origin id.
 */
public final class OriginQuizSession {
	/**
	 * One static slot shared by every caller. Each set overwrites the previous value, and it is
	 * null before any set and after clear().
	 */
	private static net.minecraft.class_2960 originalOriginId;

	private OriginQuizSession() {
	}

	public static void setOriginalOriginId(net.minecraft.class_2960 originId) {
		originalOriginId = originId;
	}

	public static net.minecraft.class_2960 getOriginalOriginId() {
		return originalOriginId;
	}

	public static void clear() {
		originalOriginId = null;
	}
}
