// Stand-in for Minecraft's DrawContext: paints into a BufferedImage with Java2D and keeps the
// texts it drew, so the client can save a screen as a PNG and print it. Not the real game class.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public static final int SCALE = 2;
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D g;

    public class_332(int width, int height) {
        image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.scale(SCALE, SCALE);
        g.setFont(class_327.FONT);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** drawItem: a 16-pixel tile in the item's colour with its initial. */
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF000000 | stack.name.hashCode() & 0xFFFFFF);
        text(stack.name.substring(0, 1).toUpperCase(), x + 5, y + 4, 0xFFFFFFFF, true);
    }

    /** drawText for a wrapped line */
    public int method_51430(class_327 font, class_5481 line, int x, int y, int color, boolean shadow) {
        return text(line.text(), x, y, color, shadow);
    }

    /** drawText */
    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        return text(text.getString(), x, y, color, shadow);
    }

    /** drawCenteredTextWithShadow */
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        text(text.getString(), centerX - font.method_27525(text) / 2, y, color, true);
    }

    private int text(String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        int baseline = y + g.getFontMetrics().getAscent();
        if (shadow) {
            g.setColor(new Color(0xFF000000 | (color & 0xFCFCFC) >> 2, true));
            g.drawString(text, x + 1, baseline + 1);
        }
        g.setColor(new Color(color, true));
        g.drawString(text, x, baseline);
        return x + g.getFontMetrics().stringWidth(text);
    }
}
