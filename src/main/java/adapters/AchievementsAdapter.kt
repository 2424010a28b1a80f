/*
 * Gives achievement lists the shared two-line row: each achievement's name over its description.
 */
package adapters

import net.calnolix.bestapp.logic.pojo.Achievements

class AchievementsAdapter(achievements: List<Achievements>) :
    TwoLineAdapter<Achievements>(achievements, { it.name to it.description })
