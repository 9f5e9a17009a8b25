package oit.swing.table;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.JTableHeader;

/**
 * Header that calls onPopup with the name of the clicked column when a popup is requested.
 */
abstract public class PopuppableHeader
    extends JTableHeader
{

    public PopuppableHeader(JTable table)
    {
        super(table.getColumnModel());
        setTable(table);
        setBackground(Color.gray);
        setBorder(new LineBorder(Color.gray));
        // Both press and release are checked because, depending on the platform, isPopupTrigger()
        // is true on only one of them.
        addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                maybeShowPopup(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                maybeShowPopup(e);
            }
        });
    }


    private void maybeShowPopup(MouseEvent e)
    {
        if (e.isPopupTrigger())
        {
            // The popup's window may take the release, which would leave the drag begun here.
            setDraggedColumn(null);
            setResizingColumn(null);
            onPopup(e,getTable().getColumnName(columnAtPoint(e.getPoint())));
        }
    }

    /**
     * Volá se při vyvolání popup menu nad hlavičkou sloupce.
     * Toto může být přepsáno podtřídami.
     */
    protected void onPopup(MouseEvent e, String column)
    {
    }
}
