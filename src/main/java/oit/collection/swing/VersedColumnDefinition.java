package oit.collection.swing;

import oit.util.Property;

/**
 * Column of VersedTableDefinition taken from a Property: its name as column property and title,
 * its desc as description, its type (primitives boxed) as column class.
 */
public class VersedColumnDefinition implements ColumnDefinition {
	
	private Property property;
	
	public VersedColumnDefinition(Property property) {
		this.property=property;
	}
	
	/**
	 * Sums, filters and renderers need the wrapper class of a primitive.
	 */
	public Class getColumnClass() {
		Class type=property.getType();
		if (!type.isPrimitive()) return type;
		if (type==Integer.TYPE) return Integer.class;
		if (type==Long.TYPE) return Long.class;
		if (type==Boolean.TYPE) return Boolean.class;
		if (type==Double.TYPE) return Double.class;
		if (type==Float.TYPE) return Float.class;
		if (type==Short.TYPE) return Short.class;
		if (type==Byte.TYPE) return Byte.class;
		if (type==Character.TYPE) return Character.class;
		return Object.class;
	}
	
	public String getColumnProperty() {
		return property.getLabel();
	}
	
	public String getColumnTitle() {
		return property.getLabel();
	}
	
	public String getColumnDescription() {
		return property.getDesc();
	}
}
