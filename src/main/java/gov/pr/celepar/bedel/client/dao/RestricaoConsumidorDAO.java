package gov.pr.celepar.bedel.client.dao;

import gov.pr.celepar.framework.exception.ApplicationException;

/**
 * DAO das restrições de acesso por consumidor.
 */
public interface RestricaoConsumidorDAO {

	/**
	 * Verifica se uma regra ativa liga o consumidor ao sistema e ao serviço.
	 */
	Boolean verificaRestricao(String consumidor, Long codSistema, String nomeServico) throws ApplicationException, Exception;
}
