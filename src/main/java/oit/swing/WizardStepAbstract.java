/*
 * Base Step that stores its name and next-step value, defaulting to order-based advance, and never
 * skips itself; subclasses supply component, message and doAfter.
 */
package oit.swing;

public abstract class WizardStepAbstract implements Wizard.Step {

	private String stepnext = Wizard.Step.NEXT_STEP_ASSUME_FROM_ORDER; //default

	private String name;

	public WizardStepAbstract(String name, String stepnext) {
		this(name);
		this.stepnext = stepnext;
	}

	public WizardStepAbstract(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getNextStep() {
		return stepnext;
	}

	public boolean doBefore() {
		return true;
	}

}
