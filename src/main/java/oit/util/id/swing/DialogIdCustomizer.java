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
        ClassifiedId toRet = suggestedId;

        DClassifiedId d = new DClassifiedId(parent, true, toRet);

        // Blocks until the modal dialog closes; if it closes without OK, the suggested id comes
        // back unchanged.
        d.setVisible(true);

        toRet = d.getClassifiedId();

        return new CustomizingResult(toRet, d.isUpdateCounter());
    }
}
