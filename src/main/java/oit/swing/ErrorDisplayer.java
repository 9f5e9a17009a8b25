/*
 * Shows an exception's message in an error dialog, then writes its stack trace to standard error.
 * A single shared instance is created on the first call to instance().
 */
package oit.swing;

/**
 * Displayer for chybových stavů.
 * Je to <em>singleton</em>.
 */
public class ErrorDisplayer	
	{
	private static ErrorDisplayer instance = null; 
	
	public static ErrorDisplayer instance()
		{
		if (instance == null)
			instance = new ErrorDisplayer();
		return instance;
		}

	private ErrorDisplayer()
		{
		}
		
	public void display(java.awt.Component parent, Exception exc)
		{
		display(parent, exc, "Nezda\u0159ilo se - chybn\u011b zadan\u00e9 \u00fadaje!");		
		}
		
	public void display(java.awt.Component parent, Exception exc, String title)
		{
		// The message dialog is modal, so the stack trace prints only after it is dismissed.
		javax.swing.JOptionPane.showMessageDialog(parent, exc.getMessage(), title, javax.swing.JOptionPane.ERROR_MESSAGE);
		exc.printStackTrace(System.err);		
		}
		
		
		
	}
