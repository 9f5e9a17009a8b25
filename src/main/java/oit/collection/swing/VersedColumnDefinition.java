package oit.collection.swing;

import org.apache.commons.lang.ClassUtils;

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
		return ClassUtils.primitiveToWrapper(property.getType());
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
