package productflow

/** ChooseProductFragment's name for the POS activity's shared view model. */
typealias ProductSharedViewModel = pos.PosViewModel
