-- Dados de exemplo para o app de exemplo em http://localhost:8080/exemplo.
INSERT INTO bedel.tb_sistema VALUES (1, 'EXE'), (2, 'OUT');
INSERT INTO bedel.tb_servidor VALUES (1, 'http://localhost:8080');
INSERT INTO bedel.tb_servico (codsistema, nomeservico, codservidor, descricaoservico, contexto, publico, anexos) VALUES
	(1, 'ExemploPublico', 1, 'Público: sem regras', 'exemplo', true, false),
	(1, 'ExemploRestrito', 1, 'Restrito por IP e consumidor', 'exemplo', false, false),
	(1, 'ExemploAnexos', 1, 'Com anexos: exige o consumidor', 'exemplo', false, true),
	(1, 'ExemploNegado', 1, 'Só para a rede 10.0.0.0/8', 'exemplo', false, false),
	(2, 'ExemploOutroSistema', 1, 'Restrito, de outro sistema', 'exemplo', false, false);
INSERT INTO bedel.tb_restricaoip VALUES
	(1, 'ExemploRestrito', '127.0.0.0/8', true),
	(1, 'ExemploAnexos', '127.0.0.0/8', true),
	(1, 'ExemploNegado', '10.0.0.0/8', true),
	(2, 'ExemploOutroSistema', '127.0.0.0/8', true);
INSERT INTO bedel.tb_consumidor VALUES (1, 'consumidorExemplo');
INSERT INTO bedel.tb_restricaoconsumidor VALUES
	(1, 1, 'ExemploRestrito', true),
	(1, 1, 'ExemploAnexos', true),
	(1, 2, 'ExemploOutroSistema', true);
INSERT INTO bedel.tb_configuracao VALUES (1, 'http://localhost:8080/exemplo/services/ProvedorDeNomes');
