/*
 * Registers and unregisters java.beans listeners told of property changes.
 */
package oit.util.event;

import java.beans.PropertyChangeListener;

public interface PropertyChangeSource {

    public void addPropertyChangeListener(PropertyChangeListener listener);

    public void removePropertyChangeListener(PropertyChangeListener listener);
}
