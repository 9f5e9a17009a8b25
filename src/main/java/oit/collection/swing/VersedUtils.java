/*
 * Builds ProjectableTableModelConfig objects from Property arrays and sets by reducing each
 * Property to its label. The ordered array becomes a label order, and the set becomes a label set.
 * The overloads that take a class use that class's available properties as the order.
 */
package oit.collection.swing;

import java.util.HashSet;
import java.util.Set;

import oit.swing.table.ProjectableTableModelConfig;
import oit.util.Property;

/**
 * method(s) for conversions between (labeled) Property array (or set) to ProjectableTableModelConfig
 */
public class VersedUtils {
	private VersedUtils() {
	} // no reason for insatnce

	private static String[] propertyArrayToLabelArray(Property[] o) {
		String[] order=new String[o.length];
		for (int i = 0; i < o.length; i++) {
			order[i] = o[i].getLabel();
		}
		return order;
	}
	
	public static ProjectableTableModelConfig propertiesToProjectableConfig(Property[] order, Set<Property> set) {
		String[] orderS=propertyArrayToLabelArray(order);
		// Labels go into a HashSet, so two properties with the same label count once.
		Set<String> set2=new HashSet<String>();
		for (Property x : set)
			set2.add(x.getLabel());
		return new ProjectableTableModelConfig(orderS, set2);
	}

	public static ProjectableTableModelConfig propertiesToProjectableConfig(Class classWithProperties, Set<Property> set) {
		return propertiesToProjectableConfig(Property.avilableProperties(classWithProperties), set);
	}

	public static ProjectableTableModelConfig propertiesToProjectableConfig(Class classWithProperties, Property[] properties) {
		Set<Property> s=new HashSet<Property>(properties.length);
		for (Property x : properties)
			s.add(x);
		return propertiesToProjectableConfig(classWithProperties, s);
	}

	/**
	 * Without a selection set, the config gets only the order of all available labels.
	 */
	public static ProjectableTableModelConfig propertiesToProjectableConfig(Class classWithProperties) {
		return new ProjectableTableModelConfig(propertyArrayToLabelArray(Property.avilableProperties(classWithProperties)));
	}
}
