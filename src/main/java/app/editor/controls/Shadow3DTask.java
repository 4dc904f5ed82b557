package app.editor.controls;

/**
 * Sets the current text's shadow. Mode 0 sets the five 3D shadow properties one by one. Any other
 * mode sends the same values to the inner shadow.
 */
public final class Shadow3DTask implements Runnable
{
    public final boolean enabled;
    public final int color;
    public final int transparency;
    public final int radius;
    public final int expand;
    public final EditorFragment editor;
    
    public final int mode;

    public Shadow3DTask(EditorFragment f, boolean z, int i, int i2, int i3, int i4, int i5)
    {
        this.mode =  i5;
        this.editor = f;
        this.enabled = z;
        this.color = i;
        this.transparency = i2;
        this.radius = i3;
        this.expand = i4;
    }

    @Override
    public final void run() {
        switch(this.mode)
        {
            case 0 :
                this.editor.currentText().setShadow_3d_enabled(this.enabled);
                this.editor.currentText().setShadow_3d_color(this.color);
                this.editor.currentText().setShadow_3d_transparency(this.transparency);
                this.editor.currentText().setShadow_3d_radius(this.radius);
                this.editor.currentText().setShadow_3d_expand(this.expand);
                return;
            default :
                // setInnerShadow takes its arguments in the order color, transparency, expand,
                // enabled, radius. This is not the constructor order.
                this.editor.currentText().setInnerShadow(this.color, this.transparency, this.expand, this.enabled, this.radius);
         }
    }
}
