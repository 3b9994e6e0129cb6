/*
 * RecyclerView ViewHolder around a ControllerIdView; it binds the view model and sets margins
 * once, when the holder is constructed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.usercentrics.sdk.ui.R$dimen;

import java.util.Objects;

public final class ControllerIdAdapter extends RecyclerView.ViewHolder {
    public final ControllerIdView controllerView;

    public ControllerIdAdapter(ControllerIdModel viewModel, ControllerIdView controllerIdView) {
        super(controllerIdView);
        // A null view model throws here before the view is bound.
        Objects.requireNonNull(viewModel);
        this.controllerView = controllerIdView;
        controllerIdView.bindModel(viewModel);
        // The int cast truncates dimension values to whole pixels, so 16.7 becomes 16.
        ViewExtensions.applyMargins(controllerIdView, (int) controllerIdView.getResources().getDimension(R$dimen.ucControllerIdHorizontalMargin), (int) controllerIdView.getResources().getDimension(R$dimen.ucControllerIdVerticalMargin), true);
    }
}
