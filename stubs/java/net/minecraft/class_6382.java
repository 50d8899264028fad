// Stand-in for Minecraft's narration message builder: collects what a widget narrates.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_6382 {
    public final List<String> parts = new ArrayList<>();
}
