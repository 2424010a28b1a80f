/*
 * Gives purchase lists the shared two-line row: each purchase's name over its price.
 */
package adapters

import net.calnolix.bestapp.logic.pojo.Purchases

class PurchasesAdapter(purchases: List<Purchases>) :
    TwoLineAdapter<Purchases>(purchases, { it.name to it.price })
