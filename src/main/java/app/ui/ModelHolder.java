package app.ui;

public final class ModelHolder {
    /**
     * Holds a fixed ModelWrapper reference that cannot be reassigned after construction.
     */
    public final ModelWrapper model;

    public ModelHolder(ModelWrapper model) { this.model = model; }
}
