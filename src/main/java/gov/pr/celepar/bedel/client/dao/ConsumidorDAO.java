/*
 * Declares the contract for reading every Consumidor record as a collection, with failures
 * reported as exceptions.
 */
package gov.pr.celepar.bedel.client.dao;

import gov.pr.celepar.bedel.pojo.Consumidor;
import gov.pr.celepar.framework.exception.ApplicationException;

import java.util.Collection;

public interface ConsumidorDAO {
    
	 Collection<Consumidor> listar() throws ApplicationException, Exception;
}
