/*
 * A dialog that shows a suggested ClassifiedId in a CClassifiedId editor beside a checkbox, and
 * hands back the edited id and the checkbox state. The constructor stores the id, builds the
 * components, loads the id into the editor and packs the dialog. onOk copies the editor's value
 * into the field that getClassifiedId reads.
 */
package oit.util.id.swing;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;

import oit.swing.EmptyDialog;
import oit.util.id.ClassifiedId;

public class DClassifiedId extends EmptyDialog {
    private CClassifiedId cClassifiedId1;
    private JCheckBox jCheckBox1;

    private ClassifiedId classifiedId;

    public DClassifiedId(Frame parent, boolean modal, ClassifiedId toEdit) {
        super(parent, modal, "Úprava čísla u nově evidované položky", OK_CANCEL_OPTION);
        // Stored before the dialog is shown, so getClassifiedId returns the unedited suggestion if
        // onOk never runs.
        classifiedId = toEdit;
        initComponents();

        // Must come after initComponents, which creates cClassifiedId1.
        cClassifiedId1.setClassifiedId(toEdit);

        packCentered();
    }

    private void initComponents() {
        cClassifiedId1 = new CClassifiedId();
        jCheckBox1 = new JCheckBox();
        getContentPane().setLayout(new GridBagLayout());
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        cClassifiedId1.setPreferredSize(new Dimension(250, 69));

        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Weight 3.0 here against 1.0 on the checkbox row, so extra vertical space splits 3:1 in
        // favour of the editor.
        gridBagConstraints.weighty = 3.0;
        getContentPane().add(cClassifiedId1, gridBagConstraints);

        // Selected by default, so isUpdateCounter reports true unless the user clears it.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText("upravit počítadlo číselné řady");
        jCheckBox1.setToolTipText("pokud bude počítadlo upraveno, příště nabídne číslo o jedna vyšší");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jCheckBox1, gridBagConstraints);

    }

    @Override
    protected boolean onOk() {
        // The stored id is replaced only here. No validation is done, so the method returns true
        // every time.
        classifiedId = cClassifiedId1.getClassifiedId();
        return true;
    }

    public ClassifiedId getClassifiedId() {
        return classifiedId;
    }

    public void setClassifiedId(ClassifiedId classifiedId) {
        this.classifiedId = classifiedId;
    }

    public boolean isUpdateCounter() {
        return jCheckBox1.isSelected();
    }
}
