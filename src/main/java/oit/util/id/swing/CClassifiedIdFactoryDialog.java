/*
 * Wraps a CClassifiedIdFactory editor with three buttons: apply the edited values, restore the
 * values loaded when editing started, and reset format and period to the defaults. Each action
 * changes the factory held by the editor, passes it to Context.add, and leaves the editor showing
 * the factory's new state. Apply and default first call isAgreed, which asks the user only when
 * the period would change and the available value is not 1.
 */
package oit.util.id.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oit.ojb.Context;
import oit.util.Duration;
import oit.util.GeneralUtils;
import oit.util.id.ClassifiedIdFactory;

/**
 * Panel with buttons allowing to alter/reset parameters of a {@link ClassifiedIdFactory}. 
 * The component is similar to a dialog.
 * */
public class CClassifiedIdFactoryDialog extends JPanel {
  
  /** Creates new form CClassifiedIdFactoryDialog */
  public CClassifiedIdFactoryDialog(ClassifiedIdFactory fac) {
    initComponents();
    // Loading the factory here also captures the values that the restore button later puts back.
    cClassifiedIdFactory1.setFactory(fac);
  }
  
  /** Creates new form CClassifiedIdFactoryDialog */
  public CClassifiedIdFactoryDialog() {
    initComponents();
  }
  
  private void initComponents() {
    jPanel2 = new JPanel();
    cClassifiedIdFactory1 = new CClassifiedIdFactory();
    jPanel1 = new JPanel();
    jButtonSet = new JButton();
    jButtonCancel = new JButton();
    jButtonDefault = new JButton();

    setLayout(new GridBagLayout());

    jPanel2.setLayout(new BorderLayout());

    jPanel2.add(cClassifiedIdFactory1, BorderLayout.CENTER);

    // Grey strip holding the three buttons along the bottom of the editor.
    jPanel1.setBackground(Color.gray);
    jButtonSet.setFont(new Font("MS Sans Serif", Font.BOLD, 11));
    jButtonSet.setText("upravit");
    jButtonSet.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButtonSetActionPerformed(evt);
      }
    });

    jPanel1.add(jButtonSet);

    jButtonCancel.setFont(new Font("MS Sans Serif", Font.BOLD, 11));
    jButtonCancel.setText("původní");
    jButtonCancel.setToolTipText("nastavení v době otevření tohoto dialogu");
    jButtonCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButtonCancelActionPerformed(evt);
      }
    });

    jPanel1.add(jButtonCancel);

    jButtonDefault.setFont(new Font("MS Sans Serif", Font.BOLD, 11));
    jButtonDefault.setText("výchozí");
    jButtonDefault.setToolTipText("nastavení od dodavatele programu");
    jButtonDefault.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButtonDefaultActionPerformed(evt);
      }
    });

    jPanel1.add(jButtonDefault);

    jPanel2.add(jPanel1, BorderLayout.SOUTH);

    GridBagConstraints gridBagConstraints1;
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    gridBagConstraints1.insets = new Insets(20, 20, 15, 20);
    add(jPanel2, gridBagConstraints1);

  }
  
  /**
   * reset writes the captured values into the factory and reloads the form, so only the hand-off
   * to Context.add remains.
   */
  private void jButtonCancelActionPerformed(ActionEvent evt) {
    cClassifiedIdFactory1.reset();
    Context.add(cClassifiedIdFactory1.getFactory());
  }
  
  /**
   * Checks against the default period, so the warning appears only if it differs from the current
   * one.
   */
  private void jButtonDefaultActionPerformed(ActionEvent evt) {
    Duration def = ClassifiedIdFactory.getDefaultPeriod();
    if (isAgreed(def)) {
      ClassifiedIdFactory c = cClassifiedIdFactory1.getFactory();
      // Format and period change on the factory directly, not through the form. The following
      // setFactory reloads the form, dropping any edits that were not applied.
      c.resetFormat();
      c.setPeriod(def);
      Context.add(c);
      cClassifiedIdFactory1.setFactory(c);
    }
  }
  
  /**
   * Compares the period chosen in the form, not yet applied, with the factory's current one.
   */
  private void jButtonSetActionPerformed(ActionEvent evt) {
    if (isAgreed(cClassifiedIdFactory1.getPeriod())) {
      cClassifiedIdFactory1.updateFactory();
      ClassifiedIdFactory c = cClassifiedIdFactory1.getFactory();
      Context.add(c);
      cClassifiedIdFactory1.setFactory(c);
    }
  }
  
  /**
   * The || chain stops at the first true test, so the dialog appears only when the available value
   * is not 1 and the periods differ. The periods are compared with
   * GeneralUtils.equalsNullAccepting because either may be null. Example: available 5, factory
   * period MONTH, chosen YEAR; both tests fail and the user is asked, and only OK returns true.
   */
  private boolean isAgreed(Duration period) {
    ClassifiedIdFactory c = cClassifiedIdFactory1.getFactory();
    return (
      c.getAvilable() == 1 ||
      GeneralUtils.equalsNullAccepting(c.getPeriod(),period) ||
      JOptionPane.showConfirmDialog(this.getParent(), "Doklady již pořízené nebudou přečíslovány."+
        " Můžete operaci přerušit a raději vytvořit novou číselnou řadu.", "Upozornění", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION
    );
  }

  private CClassifiedIdFactory cClassifiedIdFactory1;
  private JButton jButtonCancel;
  private JButton jButtonDefault;
  private JButton jButtonSet;
  private JPanel jPanel1;
  private JPanel jPanel2;
  
}
