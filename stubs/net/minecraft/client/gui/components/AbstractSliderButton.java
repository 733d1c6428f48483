package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's slider. As in the game, the constructor does not update the label;
 * a drag clamps the value to 0..1, then applies it and updates the label.
 */
public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(message);
        this.f_93577_ = value;
    }

    protected abstract void m_5695_();

    protected abstract void m_5697_();

    public void drag(double value) {
        this.f_93577_ = Math.max(0.0, Math.min(1.0, value));
        m_5697_();
        m_5695_();
    }
}
