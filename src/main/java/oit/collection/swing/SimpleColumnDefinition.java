/*
 * Column definition holding a property name, a display class and a title; the title doubles as the
 * description.
 */
package oit.collection.swing;

public class SimpleColumnDefinition
	implements ColumnDefinition {
	
	/**
	 * Stays Object when only a property is given.
	 */
	private Class columnClass=Object.class;
	private String columnTitle;
	private String columnProperty;
	
	public SimpleColumnDefinition (String columnProperty) {
		this.columnProperty=columnProperty;
		// With only a property, the title is the property name itself.
		setColumnTitle(columnProperty);
	}

	public SimpleColumnDefinition (String columnProperty, Class columnClass, String columnTitle) {
		this.columnProperty=columnProperty;
		setColumnClass   (columnClass);
		setColumnTitle   (columnTitle);
	}

	public Class getColumnClass () {
		return columnClass;
	}

	public void setColumnClass (Class columnClass) {
		// Rejects interface classes such as List.class with an IllegalArgumentException; a null
		// class fails here with a NullPointerException.
		if (columnClass.isInterface())
			throw new IllegalArgumentException("illegal argument - columnClass shouldn't be an interface, but "+columnClass.getName()+" is interface.");
		this.columnClass = columnClass;
	}
	
	public String getColumnTitle () {
		return columnTitle;
	}

	public void setColumnTitle (String columnTitle) {
		this.columnTitle = columnTitle;
	}
	
	public String getColumnProperty () {
		return columnProperty;
	}
	
	public String getColumnDescription() {
		return getColumnTitle();
	}
}
