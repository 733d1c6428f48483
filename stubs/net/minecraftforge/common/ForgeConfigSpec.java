/*
 * Records each value as the builder is called, then checks, fills and comments them when the host
 * loads the file.
 */
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

/**
 * Stand-in for Forge's config spec over a night-config TOML file. The builder records sections,
 * comments, defaults and ranges; values read and write the file that the host loaded.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    /**
     * The host's load: missing or invalid values get their defaults, each value its comment, and
     * the file is written back.
     */
    public void load(CommentedFileConfig file) {
        file.load();
        for (ConfigValue<?> value : values) {
            // Keys the spec doesn't define stay in the file here, whereas Forge's correction
            // removes them.
            if (!value.isValid(file.get(value.path))) {
                file.set(value.path, value.defaultValue);
            }
            file.setComment(value.path, value.comment);
        }
        file.save();
        this.config = file;
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * Names are not split at dots here, in push or in define, whereas Forge's builder splits a
         * dotted name into nested sections.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, min, max);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, min, max);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, 0, 0);
        }

        private <V extends ConfigValue<T>, T> V add(V value, String name, T defaultValue, double min, double max) {
            value.path = new ArrayList<>(section);
            value.path.add(name);
            value.defaultValue = defaultValue;
            value.min = min;
            value.max = max;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        List<String> path;
        T defaultValue;
        double min;
        double max;
        String comment;

        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return convert(spec.config.get(path));
        }

        public void set(T value) {
            spec.config.set(path, value);
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }

        boolean isValid(Object raw) {
            return raw instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        @Override
        Integer convert(Object raw) {
            return ((Number) raw).intValue();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        @Override
        boolean isValid(Object raw) {
            return raw instanceof Boolean;
        }
    }
}
