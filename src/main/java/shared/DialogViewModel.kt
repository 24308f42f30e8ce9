package shared

/** DeleteProductFragment's name for the POS activity's shared view model. */
typealias DialogViewModel = pos.PosViewModel

/** DeleteProductFragment's name for the POS navigator. */
typealias ProductAction = pos.PosNavigation
