/*
 * Shows one check box per column of the underlying model and, on OK, writes each box back as that
 * column's visibility. A box is labelled with the column description when a described model sits
 * in the decorator chain. Every toggle re-checks the boxes, so OK stays enabled only while at
 * least one is checked. refreshCombos reloads the boxes from the model before the dialog is shown
 * again.
 */
package oit.swing.table;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oit.swing.EmptyDialog;

public class ProjectableConfiguratorDialog extends EmptyDialog {
	private ProjectableTableModel model;
	private JCheckBox[] declaredColumnChecks;
	
    public ProjectableConfiguratorDialog(Frame parent, ProjectableTableModel model) {
        super(parent,true,"Nastavení viditelnosti sloupců tabulky", OK_CANCEL_OPTION);
        this.model = model;
        int declaredColCount = model.getDeclaredColumnCount();
        // May be null when no described model is in the chain; the loop then keeps the raw column
        // names as labels.
        DescribedTableModel lastDescribedModel = (DescribedTableModel)DecoratingTableModelFinder.find(model, DescribedTableModel.class);
        
        // Sized once here from the declared count; onOk and refreshCombos index it by the current
        // count, so the underlying model's column count must not grow afterwards.
        declaredColumnChecks = new JCheckBox[declaredColCount];
        // at least one column, otherwise GridLayout rejects zero rows and columns
        JPanel pChecks = new JPanel(new GridLayout(0,Math.max(1, declaredColCount/15)));
        for (int i=0; i<declaredColCount; i++) {
        	String label = model.getDeclaredColumnName(i);
        	if (lastDescribedModel!=null) {
        		label = lastDescribedModel.getColumnDescription(label);
        	}
        	// The initial state is looked up by the raw declared name, not by the label shown.
        	declaredColumnChecks[i] = new JCheckBox(label,model.isColumnVisible(model.getDeclaredColumnName(i)));
        	declaredColumnChecks[i].addActionListener(new ActionListener() {
 			   public void actionPerformed(ActionEvent evt) {
 				   checkSetOKAvilability();
 			   }
        	});
        	pChecks.add(declaredColumnChecks[i]);
        }
        add(pChecks);
        packCentered();
    }
    
    private void checkSetOKAvilability() {
		for (int i=0; i<declaredColumnChecks.length; i++) {
			if (declaredColumnChecks[i].isSelected()) {
				getOkButton().setEnabled(true);
				return;
			}
		}
		// none is checked
		getOkButton().setEnabled(false);   	
    }
    
	protected boolean onOk() {
		int declaredColCount = model.getDeclaredColumnCount();
        for (int i=0; i<declaredColCount; i++)
        	model.setColumnVisible(model.getDeclaredColumnName(i), declaredColumnChecks[i].isSelected());
		return true;
	}
	
	public void refreshCombos() {
		int declaredColCount = model.getDeclaredColumnCount();
        for (int i=0; i<declaredColCount; i++)
        	declaredColumnChecks[i].setSelected(model.isColumnVisible(model.getDeclaredColumnName(i)));
    }
}
