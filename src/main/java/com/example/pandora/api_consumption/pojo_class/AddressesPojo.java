package com.example.pandora.api_consumption.pojo_class;

import com.example.pandora.api_consumption.axon_api.pojo_classes.ShipTo;

import java.util.ArrayList;

/**
 * This class is used to get the list of shipTos.
 */
public class AddressesPojo {
    /**
     * Public and mutable, so every holder of this object sees list changes.
     */
    public ArrayList<ShipTo> ship_tos;
}
