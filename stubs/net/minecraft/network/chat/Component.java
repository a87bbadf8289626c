// Stand-in for Minecraft: a text, as a literal or as a key of the current language, which the host fills.
package net.minecraft.network.chat;

import java.util.Properties;

public class Component {
    public static final Properties LANGUAGE = new Properties();

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public String getString() {
        return translatable ? LANGUAGE.getProperty(text, text) : text;
    }
}
