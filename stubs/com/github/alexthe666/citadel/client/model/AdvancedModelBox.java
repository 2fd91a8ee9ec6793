// Stand-in for com.github.alexthe666.citadel.client.model.AdvancedModelBox.
package com.github.alexthe666.citadel.client.model;

import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;

public class AdvancedModelBox extends BasicModelPart {
}
