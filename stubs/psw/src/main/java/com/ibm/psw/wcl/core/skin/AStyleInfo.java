package com.ibm.psw.wcl.core.skin;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.resource.IResource;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a console component library that can't be had: the style classes (CSS properties)
 * and images a component is rendered with.
 */
public abstract class AStyleInfo {
    private final Map<String, StyleDescriptor> styles_ = new HashMap<>();
    private final Map<String, String[]> images_ = new HashMap<>();

    public StyleDescriptor getStyleDescriptor(String styleClass) {
        return styles_.get(styleClass);
    }

    public void addStyleDescriptor(StyleDescriptor descriptor) {
        styles_.put(descriptor.getName(), descriptor);
    }

    public void setStyleValue(String styleClass, String property, String value) {
        StyleDescriptor d = styles_.computeIfAbsent(styleClass, StyleDescriptor::new);
        if (value == null) {
            d.getProperties().remove(property);
        } else {
            d.getProperties().put(property, value);
        }
    }

    public String getStyleValue(String styleClass, String property) {
        StyleDescriptor d = styles_.get(styleClass);
        return d == null ? null : d.getProperties().get(property);
    }

    /** The CSS of a style class, e.g. "font-weight:bold;"; "" when it has none. */
    public String getStyle(String styleClass) {
        StringBuilder sb = new StringBuilder();
        StyleDescriptor d = styles_.get(styleClass);
        if (d != null) {
            d.getProperties().forEach((k, v) -> sb.append(k).append(':').append(v).append(';'));
        }
        return sb.toString();
    }

    public void setImageValue(String key, String src, String width, String height) {
        images_.put(key, new String[] {src, width, height});
    }

    /** The image source, width or height (0, 1, 2) set for the key, or null. */
    public String getImage(String key, int part) {
        String[] image = images_.get(key);
        return image == null ? null : image[part];
    }

    /** The image set for the key as a resource, or null. */
    public Object getImageValue(RenderingContext context, String key) {
        final String src = getImage(key, 0);
        if (src == null) {
            return null;
        }
        return new IResource() {
            public String getURL() {
                return src;
            }
        };
    }
}
