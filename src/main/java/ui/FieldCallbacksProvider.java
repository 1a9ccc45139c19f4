package ui;

/** The screen that holds FieldViews; told after each step so it can refresh what depends on them. */
public interface FieldCallbacksProvider {
    void updateSummary();
}
