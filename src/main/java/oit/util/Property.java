package oit.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Readable JavaBeans property of a class, found by the Introspector; getClass is left out.
 */
public class Property {

    private final PropertyDescriptor descriptor;

    private Property(PropertyDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Readable properties of the class, in the Introspector's order (by name).
     */
    public static Property[] avilableProperties(Class c) {
        PropertyDescriptor[] pds;
        try {
            pds = Introspector.getBeanInfo(c).getPropertyDescriptors();
        } catch (IntrospectionException exc) {
            IllegalArgumentException toThrow = new IllegalArgumentException(
                "Introspection of " + c + " failed!");
            toThrow.initCause(exc);
            throw toThrow;
        }
        List<Property> l = new ArrayList<Property>(pds.length);
        for (int i = 0; i < pds.length; i++) {
            if (pds[i].getReadMethod() != null && !"class".equals(pds[i].getName())) {
                l.add(new Property(pds[i]));
            }
        }
        return l.toArray(new Property[l.size()]);
    }

    /**
     * Throws IllegalArgumentException when the class has no such readable property.
     */
    public static boolean isValidProperty(Class c, String name) {
        find(c, name);
        return true;
    }

    public static Object getPropertyValue(Class c, String name, Object row)
        throws IllegalAccessException, InvocationTargetException {
        return find(c, name).getValue(row);
    }

    private static Property find(Class c, String name) {
        Property[] props = avilableProperties(c);
        for (int i = 0; i < props.length; i++) {
            if (props[i].getLabel().equals(name)) {
                return props[i];
            }
        }
        throw new IllegalArgumentException("No readable property " + name + " in " + c);
    }

    /**
     * The property's name.
     */
    public String getLabel() {
        return descriptor.getName();
    }

    /**
     * The description, which is the display name when the bean gives none other.
     */
    public String getDesc() {
        return descriptor.getShortDescription();
    }

    public Class getType() {
        return descriptor.getPropertyType();
    }

    public Object getValue(Object o) throws IllegalAccessException, InvocationTargetException {
        return descriptor.getReadMethod().invoke(o);
    }
}
