/*
 * Shows a slider with a boxed percentage label on its right, both driven by one shared range
 * model. Every model change rewrites the label, and Percent values are read from and written to
 * the same model.
 */
package oit.swing;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JSlider;

import oit.util.Percent;

public class PercentSlider extends javax.swing.JPanel 
{
	/**
	 * The model starts with value 10, extent 1, minimum 0 and maximum 101. Value plus extent may
	 * not exceed 101, so the value runs from 0 to 100.
	 */
	private DefaultBoundedRangeModel model = new DefaultBoundedRangeModel(10, 1, 0, 101);
	
	public PercentSlider()
	{
		model.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt)
			{
				update();
			}
		});
		
		initComponents();
		
		// The first update must follow initComponents because the label does not exist earlier. It
		// replaces the placeholder 0% with 10%.
		update();
	}
	
	
	
	private void update()
	{
		jLabel1.setText(new Integer(model.getValue()).toString() + "%");
	}
	
	private void initComponents() //GEN-BEGIN:initComponents
    {
        jSlider1 = new JSlider();
        jLabel1 = new javax.swing.JLabel();

        setLayout(new java.awt.BorderLayout());

        jSlider1.setModel(model);
        add(jSlider1, java.awt.BorderLayout.CENTER);

        jLabel1.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 11));
        jLabel1.setForeground(java.awt.SystemColor.inactiveCaption);
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel1.setText("0%");
        jLabel1.setBorder(new javax.swing.border.LineBorder(java.awt.SystemColor.inactiveCaption));
        jLabel1.setPreferredSize(new java.awt.Dimension(30, 15));
        add(jLabel1, java.awt.BorderLayout.EAST);

    }
    //GEN-END:initComponents
    
    
    // Variables declaration - do not modify
    private javax.swing.JLabel jLabel1;
    private javax.swing.JSlider jSlider1;
    // End of variables declaration
    
    
	public Percent getPercent() 
	{
		return new Percent(model.getValue());
	}
	
	public void setPercent(Percent percent) 
	{
		// The model clamps values outside 0 to 100, so 150 becomes 100 and -5 becomes 0.
		model.setValue(percent.getPercents());
	}

	
}
