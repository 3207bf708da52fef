package unnamed;

/** Marks the home screen's view model. */
public interface ViewModelListener {
}
