package gov.pr.celepar.bedel.client.dao;

import gov.pr.celepar.framework.exception.ApplicationException;

/**
 * DAO das restrições de acesso por IP.
 */
public interface RestricaoipDAO {

	/**
	 * Verifica se uma regra ativa do sistema e do serviço contém o IP.
	 */
	Boolean verificaRestricao(Long codSistema, String nomeServico, String enderecoIp) throws ApplicationException, Exception;
}
