/*
 * A header cell for a single column: a bold, centered label with the column name that turns blue
 * while the model holds a non-null filter for that column. The filter state is read once in the
 * constructor, so each render needs a fresh instance.
 */
package oit.swing.table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FilterableHeaderRenderer
    extends JPanel
{
    private String column;
    private FilterableTableModel model;

    public FilterableHeaderRenderer(FilterableTableModel model,String column)
    {
        initComponents();
        this.column = column;
        this.model = model;
        jLabel1.setText(column);
        // A column mapped to null, which means accept anything, keeps the default color.
        if (model.getColumnFilter(column)!=null)
        {
            jLabel1.setForeground(Color.BLUE);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        jLabel1 = new JLabel();

        setLayout(new BorderLayout());

        jLabel1.setFont(new Font("MS Sans Serif", Font.BOLD, 11));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder only; the constructor calls initComponents first and then replaces this with
        // the column name.
        jLabel1.setText("jLabel1");
        jLabel1.setToolTipText("pravým tlačítkem můžete nastavit filtrování");
        add(jLabel1,BorderLayout.CENTER);

    }


    private JLabel jLabel1;

}
