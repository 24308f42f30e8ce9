package viewmodel

/** DetailProductsFragment's name for the POS activity's shared view model. */
typealias ShopViewModel = pos.PosViewModel
