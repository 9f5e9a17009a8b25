/*
 * Runs a dialog that walks through registered steps, each supplying a card component and a
 * message, with one next button. addStep records steps by name in order and shows the first one at
 * once. A click runs setNextStep: doAfter finishes the current step, its successor is resolved by
 * name or by order, and setCurrentStep asks doBefore whether to show it or skip onward. The dialog
 * disposes itself when a step names no successor or when order-based advance runs past the last
 * step.
 */
package oit.swing;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class Wizard extends JDialog {

	/**
	 * Creates new wizard dialog
	 */
	public Wizard(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		Sizer.packCentered(this);
	}

	// -------------------------------------------
	// Step stuff
	// -------------------------------------------
	public interface Step {
		/**
		 * setNextStep compares by reference, so only this constant means follow registration
		 * order; an equal string built elsewhere is looked up as a step name.
		 */
		public final static String NEXT_STEP_ASSUME_FROM_ORDER = "assume next step from order";
		/**
		 * Null, so a step returning it from getNextStep closes the wizard.
		 */
		public final static String NEXT_STEP_NOTHING = null;
		/** used as the card name in the step panel */
		String getName();
		Component getComponent();
		/** return Wizard.Step.NEXT_STEP_NOTHING = ends wizard   */
		String getNextStep();

		/** called before showing step; false skips the step */
		boolean doBefore();

		/** called after each click on "next" */
		void doAfter();

		String getMessage();
	}
	private Step currentStep = null;
	private Map<String, Step> name2step = new HashMap<String, Step>();
	/**
	 * Registration order for order-based advance and the step counter; a repeated name is appended
	 * again, but indexOf finds only its first position.
	 */
	private List<String> names = new LinkedList<String>();

	/**
	 * The first step becomes current, running its doBefore, before its name enters names and
	 * name2step, so the counter then reads 0/0 until setVisible refreshes it; a repeated name
	 * replaces the earlier step in the map.
	 */
	public void addStep(Step step) {
		if (currentStep == null) setCurrentStep(step);
		String name = step.getName();
		name2step.put(name, step);
		names.add(name);
	}

	public void setNextEnabled(boolean enabled) {
		jButton1.setEnabled(enabled);
	}

	// -------------------------------------------
	// Form stuff
	// -------------------------------------------
	/**
	 * This method is called from within the constructor to initialize the
	 * form.
	 */
	private void initComponents() {
		jPanel1 = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();
		jPanel2 = new javax.swing.JPanel();
		jPanel4 = new javax.swing.JPanel();
		jButton1 = new javax.swing.JButton();
		jLabelStep = new javax.swing.JLabel();
		stepPanel = new javax.swing.JPanel();
		jPanel3 = new javax.swing.JPanel();
		jTextArea1 = new javax.swing.JTextArea();

		// Column 0 holds the gray image strip across all three rows; column 1 holds, top to
		// bottom, the message area, the step cards, which take all extra space, and the bar with
		// the counter and next button.
		getContentPane().setLayout(new java.awt.GridBagLayout());

		// Closing the window disposes the dialog without running doAfter on the current step.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Pr\u016fvodce");
		jPanel1.setLayout(new java.awt.BorderLayout());

		jPanel1.setBackground(java.awt.Color.gray);
		jPanel1.setMinimumSize(new java.awt.Dimension(41, 10));
		jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graphics/vejircut_sm.gif")));
		jLabel1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		jPanel1.add(jLabel1, java.awt.BorderLayout.SOUTH);

		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		getContentPane().add(jPanel1, gridBagConstraints);

		jPanel2.setLayout(new java.awt.BorderLayout());

		jPanel2.setBackground(java.awt.Color.gray);
		jPanel4.setBackground(java.awt.Color.gray);
		jButton1.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 11));
		jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graphics/arrow.gif")));
		jButton1.setToolTipText("dal\u0161\u00ed");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		jPanel4.add(jButton1);

		jPanel2.add(jPanel4, java.awt.BorderLayout.EAST);

		jLabelStep.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 11));
		jLabelStep.setForeground(java.awt.Color.WHITE);
		jLabelStep.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabelStep.setText("krok 1/1");
		jLabelStep.setPreferredSize(new java.awt.Dimension(80, 15));
		jPanel2.add(jLabelStep, java.awt.BorderLayout.WEST);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		getContentPane().add(jPanel2, gridBagConstraints);

		stepPanel.setLayout(new java.awt.CardLayout());

		stepPanel.setPreferredSize(new java.awt.Dimension(450, 300));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(10, 20, 10, 20);
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		getContentPane().add(stepPanel, gridBagConstraints);

		jPanel3.setLayout(new java.awt.BorderLayout());

		jTextArea1.setBackground(javax.swing.UIManager.getDefaults().getColor("Panel.background"));
		jTextArea1.setEditable(false);
		jTextArea1.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
		jTextArea1.setLineWrap(true);
		jTextArea1.setWrapStyleWord(true);
		// Zero preferred width keeps long messages from widening column 1; they wrap to the width
		// the other rows set.
		jTextArea1.setPreferredSize(new java.awt.Dimension(0, 51));
		jPanel3.add(jTextArea1, java.awt.BorderLayout.CENTER);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(20, 20, 10, 20);
		getContentPane().add(jPanel3, gridBagConstraints);

		pack();
	}

	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
		setNextStep();
}

	// -------------------------------------------
	// Variables declaration
	// -------------------------------------------
	private javax.swing.JButton jButton1;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabelStep;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel4;
	private javax.swing.JTextArea jTextArea1;
	private javax.swing.JPanel stepPanel;
	// End of variables declaration

	// -------------------------------------------
	// My stuff
	// -------------------------------------------
	private void setNextStep() {
		// A step declined by doBefore never showed, so it gets no doAfter; doAfter runs before
		// getNextStep so the successor can depend on whatever doAfter changed.
		if (!currentIsSkipped) currentStep.doAfter();
		String nextStep = currentStep.getNextStep();
		boolean doClose = false;
		if (nextStep == Step.NEXT_STEP_NOTHING) {
			doClose = true;
		} else if (nextStep == Step.NEXT_STEP_ASSUME_FROM_ORDER) {
			// Example: names [a, b, c] with b current gives pos 1, so c follows; with c current
			// pos 2 equals size - 1 and the dialog closes.
			int pos = names.indexOf(currentStep.getName());
			if (pos == names.size() - 1) {
				doClose = true;
			} else {
				nextStep = names.get(pos + 1);
			}
		}
		// A named successor must be a name passed to addStep, since the map lookup feeds
		// setCurrentStep directly.
		if (doClose) close();
		else setCurrentStep(name2step.get(nextStep));
	}

	/**
	 * Card names already in stepPanel; a component is added only the first time its step is shown,
	 * and a revisited step reuses its card.
	 */
	private Set<String> yetAddedToPanel = new HashSet<String>();
	/**
	 * Set when doBefore declined the current step, so the following setNextStep skips its doAfter.
	 */
	boolean currentIsSkipped = false;
	private void setCurrentStep(Step s) {
		currentStep = s;
		if (s.doBefore()) {
			currentIsSkipped = false;
			String name = s.getName();
			CardLayout cl = (CardLayout) (stepPanel.getLayout());
			jTextArea1.setText(s.getMessage());
			if (!yetAddedToPanel.contains(name))
					stepPanel.add(s.getComponent(), name);
			cl.show(stepPanel, name);
			refreshLabel();
			yetAddedToPanel.add(name);
		} else {
			currentIsSkipped = true;
			// Recursion through setNextStep passes consecutive declined steps in one click;
			// declining the last step in order closes the dialog.
			setNextStep();
		}
	}

	private void refreshLabel() {
		String n = currentStep.getName();
		// With three steps and the second, named b, current, the counter reads 2/3 and the title
		// is the stem, a dash and b; a new stem shows only at the next refresh.
		jLabelStep.setText("krok "
			+ Integer.toString(names.indexOf(n) + 1)
			+ "/"
			+ Integer.toString(names.size()));
		setTitle(titleStem + " - " + n + "");
	}

	private void close() {
		dispose();
	}

	@Override
	public void setVisible(boolean visible) {
		// Rebuilds the counter so it counts every step added after the first became current.
		if (visible && currentStep != null) refreshLabel();
		super.setVisible(visible);
	}

	public static void main(String[] args) {
		new Wizard(new JFrame(), true).setVisible(true);
	}

	public String getTitleStem() {
		return titleStem;
	}

	public void setTitleStem(String titleStem) {
		this.titleStem = titleStem;
	}
	private String titleStem = "Průvodce";
}
