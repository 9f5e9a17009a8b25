package oit.swing;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * trieda vytvorena za ucelom moznosti na yakrylit nejaky panel JPanel v nejakom okne.
 */
public class TestingFrame extends JFrame
{
   
    /** Creates new form TestingFrame */
    public TestingFrame()
    {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        // Closing the frame ends the whole JVM, so this frame is only for standalone viewing.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent evt)
            {
                exitForm(evt);
            }
        });

    }
    
    /** Exit the Application */
    private void exitForm(WindowEvent evt) {
        System.exit(0);
    }

    /**
     * Opens an empty, unpacked frame.
     */
    public static void main(String[] args)
    {
        TestingFrame f = new TestingFrame();
        f.setVisible(true);
    }
    
    /**
     * static metoda co otvori okno daneho panelu
     *
     */
    public static void show(Component c)
    {
        // Each call opens a new frame, packed and centred around the component. Closing any of
        // these frames exits the JVM.
        TestingFrame f = new TestingFrame();
        f.getContentPane().add(c);
        Sizer.packCentered(f);
        f.setVisible(true);
    }
    
}
