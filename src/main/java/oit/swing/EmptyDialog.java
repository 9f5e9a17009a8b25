/*
 * Builds a modal or modeless dialog with a grey picture strip on the left, an optional wrapped
 * message on top, a caller's component in the middle and a grey row of OK and Storno buttons
 * below, and reports which button closed it. Every constructor runs init, which lays out the real
 * content pane and overrides getContentPane to return an inner panel, so callers add their
 * component there. The buttons store a result code in value and dispose the dialog once the
 * overridable onOk or onCancel hook agrees. The static showDialog launchers build the dialog, show
 * it and read getValue after setVisible returns, which for a modal dialog is after it closes.
 */
package oit.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * An empty dialog - you never know how to build a plain and robust dialog.
 * <p>
 * There are convenience static methods to launch this dialog on the screen.
 * </p>
 */
public class EmptyDialog	extends javax.swing.JDialog
{

	// Variables declaration
	public static final int NOTHING_OPTION = -5;
	/**
	 * These serve both as the button sets init accepts and as the result codes from getValue.
	 * OK_OPTION (0) is both the OK-only set and the OK result. CANCEL_OPTION and OK_CANCEL_OPTION
	 * share the value 2, so passing CANCEL_OPTION as the button set adds both buttons.
	 */
	public static final int OK_CANCEL_OPTION = 2;
	public static final int OK_OPTION = 0;
	public static final int CANCEL_OPTION = 2;
	
	
	/**
	 * buttonPane holds the buttons under the content; contentPane is the inner panel that
	 * getContentPane returns, not the dialog's real content pane.
	 */
	private javax.swing.JPanel buttonPane;
	private javax.swing.JPanel contentPane;
	private javax.swing.JButton OK;
	private javax.swing.JButton CANCEL;
	// End of variables declaration

	/** return value */
	private int value;
	
	private void init(String title, Component comp, int buttons)
	    {
		setTitle(title);
		// The inner panel must exist before initComponents runs, because initComponents reaches it
		// through the overridden getContentPane.
		contentPane = new JPanel();
		buttonPane = new JPanel() {
			// As wide as its buttons and 33 high.
			public java.awt.Dimension getPreferredSize() {
				return new java.awt.Dimension(super.getPreferredSize().width, 33);
			}
		};
		buttonPane.setBackground(java.awt.Color.gray);
		// Through the overridden getContentPane this puts a GridBagLayout on the inner panel,
		// which is replaced with BorderLayout further down, and sets the dispose-on-close policy.
		initComponents();
		// super.getContentPane reaches the dialog's real content pane. Column 0 holds the picture
		// strip; column 1 holds the optional message in row 0, the inner panel in row 1 and the
		// buttons in row 2.
		super.getContentPane().setLayout(new java.awt.GridBagLayout());
		java.awt.GridBagConstraints gridBagConstraints;
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
		// Weights of 1 give the inner panel all spare width and height when the dialog is resized.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		super.getContentPane().add(contentPane, gridBagConstraints);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		// Fill BOTH with zero weights stretches the button row across the column but keeps its
		// preferred 33-pixel height.
		super.getContentPane().add(buttonPane, gridBagConstraints);
		JPanel jPanel1 = new JPanel(new BorderLayout());
		// The strip is 33 pixels wide, and the icon sits at its bottom edge.
		jPanel1.setPreferredSize(new java.awt.Dimension(33, 10));
		JLabel jLabel1 = new JLabel("");
		jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graphics/vejircut_sm.gif")));
		jPanel1.setBackground(java.awt.Color.gray);
		jPanel1.add(jLabel1, BorderLayout.SOUTH);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		// Spanning three rows keeps the strip beside the message, content and button rows alike.
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		gridBagConstraints.weighty = 1.0;
		super.getContentPane().add(jPanel1, gridBagConstraints);

		// NOTHING_OPTION (-5) adds no buttons, so the dialog can then close only through the
		// window. Any code other than -5, 0 or 2 throws.
		switch (buttons)
		{
		case NOTHING_OPTION:
		    // nothing
		    break;
		case OK_OPTION:
		    addOK();
		    break;
		case OK_CANCEL_OPTION:
		    addOK();
		    addCancel();
		    break;
		default:
		    throw new IllegalArgumentException("buttons..");

		}
		// This default result is kept when the window is closed without a button. It equals
		// CANCEL_OPTION, since both are 2.
		value = OK_CANCEL_OPTION;
	       // BorderLayout replaces the GridBagLayout set by initComponents, so comp fills the
	       // inner panel. With a null comp the panel stays empty.
	       contentPane.setLayout(new BorderLayout());
	       if (comp != null) getContentPane().add(comp, BorderLayout.CENTER);
	    }
	    
	/**
	 * getOkButton returns null unless this ran.
	 */
	private void addOK()
	    {
	       OK = new javax.swing.JButton("OK");
	       OK.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 11));
	       OK.addActionListener(new java.awt.event.ActionListener()
		 {
		     public void actionPerformed(java.awt.event.ActionEvent evt)
		       {
			  // The value is set only when onOk() accepts. If onOk() vetoes and the user then closes
			  // the window, the result stays the default.
			  if (onOk()) {
			      setValue(OK_OPTION);
			      close();
			  }
		       }
		 });
	       buttonPane.add(OK);
	    }
	    
	private void addCancel()
	    {
	       CANCEL = new javax.swing.JButton("Storno");
	       CANCEL.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 11));
	       CANCEL.addActionListener(new java.awt.event.ActionListener()
		 {
		     public void actionPerformed(java.awt.event.ActionEvent evt)
		       {
			  // The result is set before the hook runs. If onCancel vetoes, value still holds
			  // CANCEL_OPTION while the dialog stays open.
			  setValue(CANCEL_OPTION);
			  if (onCancel()) close();
		       }
		 });
	       buttonPane.add(CANCEL);
	    }
	    
	/**
	 * These are hooks for subclasses, for example to reject bad input in the content component.
	 * Returning false keeps the dialog open, and both accept by default.
	 */
	protected boolean onOk() { return true; }
	protected boolean onCancel() { return true; }
	
	/** Creates new form EmptyDialog */
	public EmptyDialog(java.awt.Frame parent, boolean modal, String title, String message, Component comp, int buttons)
	    {
	       super(parent, modal);
	       
	       // After init, this constructor puts a read-only text area holding the message in grid
	       // row 0, above the inner panel.
	       init(title, comp, buttons);
		java.awt.GridBagConstraints gridBagConstraints;

		// put in header of the dialog
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
		gridBagConstraints.weightx = 1.0;
		// A vertical weight of zero keeps the message at its preferred height while the content
		// panel grows.
		gridBagConstraints.weighty = 0.0;
		JTextArea jTextArea1 = new JTextArea();
		// The panel background and disabled editing make the area look like a wrapped label. Its
		// preferred size is fixed at 300 by 51 pixels whatever the message length.
		jTextArea1.setBackground(UIManager.getDefaults().getColor("Panel.background"));
		jTextArea1.setEditable(false);
		jTextArea1.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
		jTextArea1.setLineWrap(true);
		jTextArea1.setWrapStyleWord(true);
		jTextArea1.setPreferredSize(new java.awt.Dimension(300, 51));
		jTextArea1.setText(message);
		super.getContentPane().add(jTextArea1, gridBagConstraints);
	       // This runs last, so every component, the message included, is in place.
	       Sizer.packCentered(this);
	    }
	    
	
	/** comfortable constructor */
	public EmptyDialog(Frame parent, boolean modal, String title, Component comp, int buttons)
	{
	    // The Frame and Dialog overloads differ only in the owner type passed to JDialog.
	    super(parent, modal);
	    init(title, comp, buttons);	       	    
	    Sizer.packCentered(this);
	}

	/** comfortable constructor */
	public EmptyDialog(Dialog parent, boolean modal, String title, Component comp, int buttons)
	{
	    super(parent, modal);
	    init(title, comp, buttons);	       	    
	    Sizer.packCentered(this);
	}

	/** comfortable constructor */
	public EmptyDialog(Dialog parent, boolean modal, String title, int buttons)
	{
	    super(parent, modal);
	    // Without a component the inner panel starts empty, and callers can fill it through
	    // getContentPane before showing the dialog.
	    init(title, null, buttons);	       	    
	    Sizer.packCentered(this);
	}

	/** comfortable constructor */
	public EmptyDialog(Frame parent, boolean modal, String title, int buttons)
	{
	    super(parent, modal);
	    init(title, null, buttons);	       	    
	    Sizer.packCentered(this);
	}

	/** Returns the inner panel which holds the dialog's own component. */
	public java.awt.Container getContentPane()
	{
	    // Code adding to the dialog therefore lands in grid row 1 instead of replacing the layout.
	    // The dialog's own pane is reached through super.getContentPane.
	    return contentPane;
	}
	
	private void setValue(int value)
	    {
	       this.value = value;
	    }
	    
	private void close()
	    {
	       // Disposing ends a modal setVisible call, which lets the showDialog launchers read the
	       // result.
	       dispose();
	    }
	    
	private void initComponents() //GEN-BEGIN:initComponents
	    {
	       getContentPane().setLayout(new java.awt.GridBagLayout());
	       // Closing the window disposes the dialog without touching value, so the result stays at
	       // its default of 2.
	       setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	    }
	//GEN-END:initComponents
	    
	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[])
	    {
		// This shows a modal dialog around an empty text field and prints 0 after OK, or 2 after
		// Storno or closing the window.
		System.out.println(showDialog(new JFrame(), true, "blabla", new JTextField(), OK_CANCEL_OPTION));
	    }


	
	
	// LAUNCHING METHODS
	/** Launcher - better for current use than standard contructor */
	public static int showDialog(java.awt.Frame parent, boolean modal, String title, String message, Component comp, int buttons)
	{
	    EmptyDialog d = new EmptyDialog(parent, modal, title, message, comp, buttons);
	    // For a modal dialog setVisible blocks until the dialog is disposed. For a modeless one it
	    // returns at once, and getValue gives the default 2.
	    d.setVisible(true);
	    return d.getValue();
	}

	/** Launcher - better for current use than standard contructor */
	public static int showDialog(java.awt.Frame parent, boolean modal, String title, Component comp, int buttons)
	{
	    EmptyDialog d = new EmptyDialog(parent, modal, title, comp, buttons);
	    d.setVisible(true);
	    return d.getValue();
	}

	/** Launcher - better for current use than standard contructor */
	public static int showDialog(java.awt.Dialog parent, boolean modal, String title, Component comp, int buttons)
	{
	    EmptyDialog d = new EmptyDialog(parent, modal, title, comp, buttons);
	    d.setVisible(true);
	    return d.getValue();
	}

	/** Launcher - better for current use than standard contructor */
	public static int showDialog(javax.swing.JComponent parent, boolean modal, String title, Component comp, int buttons)
	{
	    // The component's window becomes the owner: a Dialog or Frame picks the matching overload.
	    // Anything else throws, including null for a component not yet placed in a window.
	    java.awt.Container c = parent.getTopLevelAncestor();
	    if (c instanceof java.awt.Dialog)
		return showDialog((java.awt.Dialog) c, modal, title, comp, buttons);
	    if (c instanceof java.awt.Frame)
		return showDialog((java.awt.Frame) c, modal, title, comp, buttons);
	    throw new java.lang.UnsupportedOperationException("unknown top level ancestor");
	}
	
	
	
	/**
	 * Return value.
	 */
	public int getValue()
		{
		return value;
		}
            
	/**
	 * This is null when the dialog was built with NOTHING_OPTION, and the cancel button is set
	 * only for OK_CANCEL_OPTION.
	 */
	public JButton getOkButton() 
	{ 
	    return OK;
	}
	
	public JButton getCancelButton() 
	{ 
	    return CANCEL;
	}

	/**
	 * Lets subclasses rerun Sizer.packCentered after changing what the dialog holds.
	 */
	protected void packCentered() 
	{ 
		Sizer.packCentered(this);
	}
	    
}
