/*
 * Passes the adapter to its superclass, keeps the view model and adapter in final fields, and
 * binds the view model into the adapter during construction.
 */
package unnamed;

public final class ViewModelDecoration extends androidx.recyclerview.widget.s {
   public final Theme viewModel;
   public final CardView adapter;

   public ViewModelDecoration(Theme viewModel, CardView adapter) {
      super(adapter);
      this.viewModel = viewModel;
      this.adapter = adapter;
      adapter.bind(viewModel);
   }
}
