// Stand-in for Minecraft's TextRenderer: measures text with the same Java2D font that class_332
// draws with. Not the real game class.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_327 {
    static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    private static final FontMetrics METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);

    /** fontHeight */
    public final int field_1811 = 9;

    public int width(String text) {
        return METRICS.stringWidth(text);
    }

    /** getWidth */
    public int method_27525(class_2561 text) {
        return width(text.getString());
    }

    /** wrapLines: breaks at new lines, then between words so that no line is wider than maxWidth. */
    public List<class_5481> method_1728(class_2561 text, int maxWidth) {
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String joined = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && width(joined) > maxWidth) {
                    lines.add(new class_5481(line));
                    joined = word;
                }
                line = joined;
            }
            lines.add(new class_5481(line));
        }
        return lines;
    }
}
