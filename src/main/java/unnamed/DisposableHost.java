package unnamed;

/** A host whose back press `BackCallbackAdapter2` (kind 0) hands on when the back gesture is invoked. */
public interface DisposableHost {
  void onBackPressed();
}
