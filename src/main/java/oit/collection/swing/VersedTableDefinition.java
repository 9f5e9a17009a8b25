package oit.collection.swing;

import oit.util.Property;

/**
 * table views over models, where columns are not 'directly' properties of rows but are somehow compiled (but which are still values of properties;) def of columns
 * has setable/getable Property object, which is then set/get ofn(from) the row
 */
public class VersedTableDefinition<T> extends SimpleTableDefinition<T> {

	/**
	 * Columns follow the given properties, while avilableColumns is built from all properties of
	 * rowClass. It is set after super has already validated the chosen columns.
	 */
	public VersedTableDefinition(Class<T> rowClass, Property[] columns) {
		super (rowClass, properties2versedColumnDefinitions(columns));
		avilableColumns=properties2versedColumnDefinitions(Property.avilableProperties(rowClass));
	}

	/**
	 * Without a list, every available property becomes a column, in the order avilableProperties
	 * returns.
	 */
	public VersedTableDefinition(Class<T> rowClass) {
		this (rowClass, Property.avilableProperties(rowClass));
	}

	/**
	 * One column per property in the same order; an empty array gives no columns.
	 */
	private static VersedColumnDefinition[] properties2versedColumnDefinitions(Property[] properties) {
		VersedColumnDefinition[] columnDefinitions=new VersedColumnDefinition[properties.length];
		for (int i=0; i<properties.length; i++) {
			columnDefinitions[i]=new VersedColumnDefinition(properties[i]);
		}
		return columnDefinitions;		
	}
	
	private VersedColumnDefinition[] avilableColumns;

}
