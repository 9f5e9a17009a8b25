/*
 * Implements IdCustomizer by showing a modal DClassifiedId for the suggested id.
 */
package oit.util.id.swing;

import javax.swing.JFrame;

import oit.util.id.ClassifiedId;
import oit.util.id.IdCustomizer;

public class DialogIdCustomizer implements IdCustomizer {

    private JFrame parent;

    public DialogIdCustomizer(JFrame parent) {
        this.parent = parent;
    }

    public CustomizingResult customize(ClassifiedId suggestedId) {
        DClassifiedId d = new DClassifiedId(parent, true, suggestedId);

        // The dialog is modal, so this blocks until it closes and the getters then read its final
        // state.
        d.setVisible(true);

        return new CustomizingResult(d.getClassifiedId(), d.isUpdateCounter());
    }
}
