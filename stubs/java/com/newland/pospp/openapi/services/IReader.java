package com.newland.pospp.openapi.services;

import com.newland.pospp.openapi.model.cardreader.ReaderType;

/**
 * Stand-in for the card reader service's common reader interface (absent from the tree), written
 * from the readers that extend it: each says which kind of reader it is.
 */
public interface IReader {

    ReaderType getReaderType();

    String getDescription();
}
