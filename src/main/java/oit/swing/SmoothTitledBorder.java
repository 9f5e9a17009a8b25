package oit.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.border.AbstractBorder;

/**
 * Border that fills a title strip across the top and bars on the sides and bottom with the
 * background colour. The title is drawn in the foreground colour.
 */
public class SmoothTitledBorder extends AbstractBorder
{
    private int titleGap = 5;
    private Insets insets;

    private PropertyChangeSupport propertySupport;
    
    private Font font = new Font("arial", Font.BOLD, 11);
    private Color background, foreground;
    
    
    /** Holds value of property title. */
    private String title;

    /** Holds value of property thickness. */
    private int thickness;

    /**
     * Defaults: blue strip, white text, title "section", thickness 2.
     */
    public SmoothTitledBorder()
{
        propertySupport = new PropertyChangeSupport(this);
        background = Color.BLUE;
        foreground = Color.WHITE;
        title = "section";
        thickness = 2;
        insets = new Insets(getTitleHeight(),thickness,thickness,thickness);
    }
    
    public SmoothTitledBorder(String s)
{
        // this() sets the defaults first. The title given here then replaces "section".
        this();
        title = s;
        font = new Font("arial", Font.BOLD, 11);
        insets = new Insets(getTitleHeight(),thickness,thickness,thickness);
        propertySupport = new PropertyChangeSupport(this);
    }
    
    public Insets getBorderInsets(Component c, Insets insets)
{
        insets.set(this.insets.top, this.insets.left, this.insets.bottom, this.insets.right);
        return insets;
    }    
    
    /**
     * Font size plus 2; with the default 11-point font the strip is 13 pixels high.
     */
    public int getTitleHeight()
{
        return font.getSize()+2;
    }
    
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
{

        int titleHeight = getTitleHeight();
        
        g.setColor(background);
        g.fillRect(x, y, width, titleHeight);
        g.fillRect(x, y, thickness, height);
        g.fillRect(x + width-thickness, y, thickness, height);
        g.fillRect(x + thickness, y + height - thickness, width - 2*thickness, thickness);
        
        g.setFont(font);
        g.setColor(foreground);
        // Drawn titleGap (5) right of x with its baseline two pixels above the strip bottom.
        g.drawString(title, x + titleGap, y + titleHeight-2);
    }    
    
    /**
     * Returns the insets built in the constructor. Later setFont or setThickness calls do not
     * update them.
     */
    public Insets getBorderInsets(Component c)
{
        return insets;
    }
    
    public void addPropertyChangeListener(PropertyChangeListener listener) 
{
        propertySupport.addPropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) 
{
        propertySupport.removePropertyChangeListener(listener);
    }
    
    /** Getter for property font.
     * @return Value of property font.
     *
     */
    public Font getFont()
{
        return this.font;
    }
    
    /** Setter for property font.
     * @param font New value of property font.
     *
     */
    public void setFont(Font font)
{
        // Takes effect on the next paint; no repaint or property event is triggered.
        this.font = font;
    }
    
    /** Getter for property background.
     * @return Value of property background.
     *
     */
    public Color getBackground()
{
        return this.background;
    }
    
    /** Setter for property background.
     * @param background New value of property background.
     *
     */
    public void setBackground(Color background)
{
        this.background = background;
    }
    
    /** Getter for property foreground.
     * @return Value of property foreground.
     *
     */
    public Color getForeground()
{
        return this.foreground;
    }
    
    /** Setter for property foreground.
     * @param foreground New value of property foreground.
     *
     */
    public void setForeground(Color foreground)
{
        this.foreground = foreground;
    }
    
    /** Getter for property title.
     * @return Value of property title.
     *
     */
    public String getTitle()
{
        return this.title;
    }
    
    /** Setter for property title.
     * @param title New value of property title.
     *
     */
    public void setTitle(String title)
{
        String oldValue = this.title;
        this.title = title;
        // Only the title fires a property change. PropertyChangeSupport sends nothing when old and
        // new are equal and non-null.
        propertySupport.firePropertyChange ("title", oldValue, title);
    }
   
    /** Getter for property thickness.
     * @return Value of property thickness.
     *
     */
    public int getThickness()
{
        return this.thickness;
    }
    
    /** Setter for property thickness.
     * @param thickness New value of property thickness.
     *
     */
    public void setThickness(int thickness)
{
        this.thickness = thickness;
    }
    
}
